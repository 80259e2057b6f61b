package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * users starts null, so callers must handle null as well as an empty list. Page counts are boxed
 * and may be null.
 */
public class UserPage {

    @c_2(value = "current_page")
    @a_2
    private Integer currentPage;
    @c_2(value = "total_count")
    @a_2
    private Integer totalCount;
    @c_2(value = "total_number_of_pages")
    @a_2
    private Integer totalNumberOfPages;
    @c_2(value = "users")
    @a_2
    private List<User> users = null;

    public Integer getTotalNumberOfPages() {
        return totalNumberOfPages;
    }

    public List<User> getUsers() {
        return users;
    }
}
