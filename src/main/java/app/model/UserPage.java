/*
 * One page of a user listing: current page number, total count, page count and the users on it;
 * only the page count and the users list have getters.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPage {

    @SerializedName(value = "current_page")
    @Expose
    private Integer currentPage;
    @SerializedName(value = "total_count")
    @Expose
    private Integer totalCount;
    @SerializedName(value = "total_number_of_pages")
    @Expose
    private Integer totalNumberOfPages;
    @SerializedName(value = "users")
    @Expose
    private List<User> users = null;

    public Integer getTotalNumberOfPages() {
        return totalNumberOfPages;
    }

    public List<User> getUsers() {
        return users;
    }
}
