/*
 * Keeps session and account settings in the default SharedPreferences, plus one encrypted key
 * record in the app database, behind a single shared instance. getInstance creates that instance
 * once but rebinds the static prefs from ApiConfig's context on every call, so callers should
 * reach the accessors only through it. Setters write with apply, and most of them skip the write
 * when prefs is unbound. The key is stored through saveSecureAlias, storeAlias and
 * replaceStoredKey, and read back through getAlias and readStoredAlias. When no key can be read,
 * the "authorization_token" flag that isAuthorized reports is cleared. Below API M the key is
 * encrypted with CryptoUtils under the alias name; from M on, CryptoHelper produces a record
 * holding both content and hash.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavex.core.database.AppDatabase;
import com.solvavex.core.utils.CryptoHelper;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import app.model.FileData;
import app.util.AppUtils;
import app.util.CryptoUtils;


public class SessionPrefs {

    /**
     * Static and shared by every caller; it stays null until the first getInstance call, which is
     * why most accessors check it before use.
     */
    private static SharedPreferences prefs;
    private static SessionPrefs instance;
    /**
     * Only ever assigned when SDK_INT is at least M, so it stays null on older devices. If
     * construction fails it also stays null, and the next saveSecureAlias or getAlias call tries
     * again.
     */
    private CryptoHelper keyStoreHelper;

    /**
     * Replaces the stored encrypted key record.
     */
    private void replaceStoredKey(FileData fileData) {
        // Rows are deleted before the insert so the table holds at most one record;
        // readStoredAlias reads only the first row. Inserting first would let deleteAll remove the
        // new record. One transaction, so a request reading the key meanwhile never finds none.
        AppDatabase idb = AppDatabase.getInstance(ApiConfig.getContext());
        idb.runInTransaction(() -> {
            idb.getEncryptDao().deleteAll();
            idb.getEncryptDao().insert(fileData);
        });
    }

    /**
     * Reads and decrypts the stored key; clears the authorization flag when none can be read.
     */
    private String readStoredAlias() {
        int apiLevel = Build.VERSION.SDK_INT;
        try {
            // Mirrors the branch in storeAlias: the record format differs by API level, so the
            // read must use the same scheme that wrote it.
            if (apiLevel < Build.VERSION_CODES.M) {
                List<FileData> fileData = AppDatabase.getInstance(ApiConfig.getContext()).getEncryptDao().getAll();
                // An empty table falls through to the final lines, which clear the authorization
                // flag and return null.
                if (fileData.size() > 0) {
                    byte[] decryptedBytes = CryptoUtils.decrypt(fileData.get(0).getContent(), "DHOWBER_ALIAS");
                    // Decodes with the platform default charset, matching key.getBytes() in
                    // storeAlias, so the round trip gives back the same characters.
                    return new String(decryptedBytes);
                }
            } else {
                List<FileData> fileData = AppDatabase.getInstance(ApiConfig.getContext()).getEncryptDao().getAll();
                if (fileData.size() > 0) {
                    // The hash saved alongside the content by keyStoreHelper.encrypt is passed
                    // back here together with the content.
                    String key = keyStoreHelper.decrypt("DHOWBER_ALIAS", fileData.get(0).getContent(), fileData.get(0).getHash());
                    // A null from the helper clears the flag here because this return skips the
                    // clearing at the end of the method.
                    if (key == null) setAuthorizationToken(false);
                    return key;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.logError(e);
        }
        // Reached when the table is empty or decryption threw. Because apply updates memory at
        // once, isAuthorized returns false right after this.
        setAuthorizationToken(false);
        return null;
    }

    /**
     * Encrypts and stores the key.
     */
    private void storeAlias(String key) {
        int apiLevel = Build.VERSION.SDK_INT;
        // Below M the record gets only its content. Its hash stays unset, and readStoredAlias
        // never reads it on this branch.
        if (apiLevel < Build.VERSION_CODES.M) {
            try {
                byte[] encryptedKeyB64 = CryptoUtils.encrypt(key.getBytes(), "DHOWBER_ALIAS");
                FileData fileData = new FileData();
                fileData.setContent(encryptedKeyB64);
                // Reached only when encryption succeeded, so a failure leaves the previously
                // stored record in place.
                replaceStoredKey(fileData);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.logError(e);
            }
        } else {
            try {
                // storeAlias is called only from saveSecureAlias, which returns before reaching it
                // if the helper could not be built, so the helper is non-null here.
                FileData fileData = keyStoreHelper.encrypt("DHOWBER_ALIAS", key);
                replaceStoredKey(fileData);
            } catch (UnrecoverableEntryException | NoSuchAlgorithmException | NoSuchProviderException
                    | KeyStoreException | IOException | NoSuchPaddingException | InvalidKeyException
                    | InvalidAlgorithmParameterException | SignatureException | IllegalBlockSizeException
                    | BadPaddingException e) {
                // Only the listed checked exceptions are caught; on any of them the old record is
                // kept.
                e.printStackTrace();
                AppUtils.logError(e);
            }
        }
    }

    private static void initPrefs(Context context) {
        // Uses the context's default preferences file, shared with any other code that reads that
        // file.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SessionPrefs getInstance() {

        if (instance == null) {
            instance = new SessionPrefs();
        }
        // Runs on every call, not only on the first, so prefs always reflects the context
        // ApiConfig currently returns.
        initPrefs(ApiConfig.getContext());
        return instance;
    }

    public boolean isTouchIdEnabled() {
        // Unlike the guarded getters, this one has no null check and relies on getInstance having
        // run first.
        return prefs.getBoolean("touch_id_enabled", false);
    }

    public void setAccountCurrency(String accountCurrency) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("account_currency", accountCurrency);
            editor.apply();
        }
    }

    public void setAccountCurrencyName(String currencyName) {
        // A null name is ignored, so the previously stored name is kept rather than cleared.
        if (prefs != null && currencyName != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("account_currency_name", currencyName);
            editor.apply();
        }
    }

    public void setAccountId(Integer accountId) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // putInt unboxes accountId, so the argument must be non-null.
            editor.putInt("account_id", accountId);
            editor.apply();
        }
    }

    public void setAppLaunch(boolean isAppLaunch) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("app_launch", isAppLaunch);
            editor.apply();
        }
    }

    public void setApplicationType(String type) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("application_type", type);
            editor.apply();
        }
    }

    public void setCountries(boolean isCountries) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("countries", isCountries);
            editor.apply();
        }
    }

    public void setAccountEmailAddress(String emailAddress) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("account_email_address", emailAddress);
            editor.apply();
        }
    }

    public void setAppFirstTimeLoading(boolean setAppFirstTimeLoading) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("app_first_time_loading", setAppFirstTimeLoading);
            editor.apply();
        }
    }

    public void setForceUpdate(boolean isForceUpdate) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("is_force_update", isForceUpdate);
            editor.apply();
        }
    }

    public void setAccountFullName(String name) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("account_full_name", name);
            editor.apply();
        }
    }

    public void setAccountImageUrl(String accountImageUrl) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("account_image_url", accountImageUrl);
            editor.apply();
        }
    }

    public void setAppFromBackground(boolean setAppFromBackground) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("is_app_from_background", setAppFromBackground);
            editor.apply();
        }
    }

    public void setLeadId(int leadId) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("lead_id", leadId);
            editor.apply();
        }
    }

    public void setPendingRatingBookingBackground(boolean isPendingRatingBookingBackground) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("pending_rating_booking_background", isPendingRatingBookingBackground);
            editor.apply();
        }
    }

    public void setPendingRatingBookingId(Integer pendingRatingBookingId) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // Null is stored as 0, the same value the getter returns when nothing is stored, so a
            // cleared id and an unset id read the same.
            editor.putInt("pending_rating_booking_id", pendingRatingBookingId != null ? pendingRatingBookingId : 0);
            editor.apply();
        }
    }

    public void setPercentageOfCompletion(Integer percentage) {
        // A null percentage leaves the earlier value untouched instead of resetting it to 0.
        if (prefs != null && percentage != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("percentage_of_completion", percentage);
            editor.apply();
        }
    }

    public void setTenancy(String tenancy) {
        if (prefs != null && tenancy != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("tenancy", tenancy);
            editor.apply();
        }
    }

    public void setTokenExpiresIn(String tokenExpiresIn) {
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("token_expires_in", tokenExpiresIn);
            edit.apply();
        }
    }

    public void setTouchIdEnabled(boolean touchIdEnabled) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("touch_id_enabled", touchIdEnabled);
            editor.apply();
        }
    }

    /**
     * Prepares the encryption helper for this API level, then encrypts and stores the key.
     */
    public void saveSecureAlias(String key) {
        int apiLevel = Build.VERSION.SDK_INT;

        // From M on, the helper is created lazily and reused. If construction fails it stays null,
        // the error is logged, and nothing is stored.
        if (apiLevel >= android.os.Build.VERSION_CODES.M) {
            // Only this check guards creation, so concurrent first calls could each build a
            // helper; the last assignment wins.
            if (keyStoreHelper == null) {
                try {
                    keyStoreHelper = new CryptoHelper();
                } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException e) {
                    AppUtils.logError(e);
                    e.printStackTrace();
                    return;
                }
            }
        } else {
            // Below M the key held under this alias is removed through CryptoUtils before
            // storeAlias encrypts again.
            CryptoUtils.deleteKey(ApiConfig.getContext(), "DHOWBER_ALIAS");
        }
        // Reached on both branches, unless building the helper failed on M and above.
        storeAlias(key);
    }

    public void setUserDeviceId(Integer userDeviceId) {
        // A null id is skipped, keeping the previous value; getUserDeviceId returns 0 only if
        // nothing was ever stored.
        if (prefs != null && userDeviceId != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("user_device_id", userDeviceId);
            editor.apply();
        }
    }

    public void setUserId(Integer userId) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // putInt unboxes userId, so a null argument cannot be stored here.
            editor.putInt("user_id", userId);
            editor.apply();
        }
    }

    public void setUserLanguage(String userLanguage) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user_language", userLanguage);
            editor.apply();
        }
    }

    public void setUserNameMobile(String userNameMobile) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user_name_mobile", userNameMobile);
            editor.apply();
        }
    }

    public boolean isAuthorized() {
        // False when prefs is unbound or the flag was never written. The flag is set by
        // setAuthorizationToken, including the clearing done in readStoredAlias.
        return prefs != null && prefs.getBoolean("authorization_token", false);
    }

    public void setUserPermissionList(String userPermissionList) {
        if (prefs != null && userPermissionList != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user_permission_list", userPermissionList);
            editor.apply();
        }
    }

    public void setRefreshToken(String refreshToken) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("refresh_token", refreshToken);
            editor.apply();
        }
    }

    public void setUserStatus(String userStatus) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user_status", userStatus);
            editor.apply();
        }
    }

    public String getAccountCurrency() {
        // Returns "AED" when nothing is stored, and null only when prefs is unbound.
        return prefs != null ? prefs.getString("account_currency", "AED") : null;
    }

    public void setAuthorizationToken(boolean tokenFound) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("authorization_token", tokenFound);
            editor.apply();
        }
    }

    public int getAccountId() {
        return prefs.getInt("account_id", 0);
    }

    public boolean isAppLaunch() {
        // Defaults to true, so a fresh install reads as a launch until setAppLaunch(false) is
        // called.
        return prefs.getBoolean("app_launch", true);
    }

    public String getApplicationType() {
        return prefs != null ? prefs.getString("application_type", "") : null;
    }

    public String getAccountEmailAddress() {
        return prefs != null ? prefs.getString("account_email_address", "") : null;
    }

    public boolean isAppFirstTimeLoading() {
        // Defaults to true on first read, like isAppLaunch, and has no null guard.
        return prefs.getBoolean("app_first_time_loading", true);
    }

    public String getAccountFullName() {
        return prefs != null ? prefs.getString("account_full_name", "") : null;
    }

    public String getAccountImageUrl() {
        return prefs != null ? prefs.getString("account_image_url", "") : null;
    }

    public boolean isAppFromBackground() {
        return prefs != null && prefs.getBoolean("is_app_from_background", false);
    }

    public Integer getLeadId() {
        // The int is boxed, so this never returns null; an unset id gives 0.
        return prefs.getInt("lead_id", 0);
    }

    public int getPendingRatingBookingId() {
        return prefs != null ? prefs.getInt("pending_rating_booking_id", 0) : 0;
    }

    public int getPercentageOfCompletion() {
        return prefs != null ? prefs.getInt("percentage_of_completion", 0) : 0;
    }

    public String getTenancy() {
        // Returns "" rather than null when prefs is unbound, unlike the other string getters here.
        return prefs != null ? prefs.getString("tenancy", "") : "";
    }

    public String getAlias() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A construction failure is only logged here, not returned early. readStoredAlias then
            // fails on the missing helper, clears the authorization flag and returns null.
            if (keyStoreHelper == null) {
                try {
                    keyStoreHelper = new CryptoHelper();
                } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException e) {
                    AppUtils.logError(e);
                    e.printStackTrace();
                }
            }
        }
        return readStoredAlias();
    }

    public int getUserDeviceId() {
        return prefs != null ? prefs.getInt("user_device_id", 0) : 0;
    }

    public Integer getUserId() {
        return prefs.getInt("user_id", 0);
    }

    public String getUserLanguage() {
        // Defaults to "en" and has no null guard, so getInstance must have run first.
        return prefs.getString("user_language", "en");
    }

    public String getUserNameMobile() {
        return prefs != null ? prefs.getString("user_name_mobile", "") : "";
    }

    public List<String> getUserPermissionList() {
        List<String> permissionList = null;
        // An unset key yields "", which Gson parses to null, so both the unset and the unbound
        // cases return null.
        String userPermission = prefs != null ? prefs.getString("user_permission_list", "") : null;
        if (userPermission != null) {
            try {
                // For example, a stored ["a","b"] becomes a two-element list. Malformed JSON
                // throws, is caught below, and the method returns null.
                permissionList = (List<String>) new Gson().fromJson(
                        userPermission, new TypeToken<List<String>>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.logError(e);
            }
        }
        return permissionList;
    }

    public String getRefreshToken() {
        return prefs != null ? prefs.getString("refresh_token", "") : null;
    }

    public String getUserStatus() {
        return prefs != null ? prefs.getString("user_status", "") : null;
    }

    public Boolean isForceUpdate() {
        // Returns null, not false, when prefs is unbound, so callers that unbox the result must
        // check for null first.
        return prefs != null ? Boolean.valueOf(prefs.getBoolean("is_force_update", false)) : null;
    }
}
