package contract;

import app.auth.request.DeviceInfo;

/**
 * Registers this device for push messages with the user's account.
 */
public interface DeviceApi {
    void registerDevice(Integer userId, DeviceInfo deviceInfo);
}
