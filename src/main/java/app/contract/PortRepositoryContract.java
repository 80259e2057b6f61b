/*
 * fetchPorts takes no filter, while searchPorts filters by name, code, active flag and page size.
 * Both report through PortCallback with a DataResponse2 or an ApiError.
 */
package app.contract;

import app.model.DataResponse2;
import com.solvavex.core.api.ApiError;
import retrofit2.Response;

public interface PortRepositoryContract {
    void fetchPorts(PortCallback callback);

    void searchPorts(String name, String code, Boolean active, Integer pageSize, PortCallback callback);

    interface PortCallback {
        void onSuccess(Response<DataResponse2> response);

        void onError(ApiError error);
    }
}
