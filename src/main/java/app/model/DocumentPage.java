package app.model;

import java.util.List;
import s6.a_2;
import s6.c_2;

/**
 * The paging fields have no getters; only documents is exposed.
 */
public class DocumentPage {

    @a_2
    @c_2("current_page")
    private Integer currentPage;
    @a_2
    @c_2("total_number_of_pages")
    private Integer totalNumberOfPages;
    @a_2
    @c_2("total_count")
    private Integer totalCount;
    @a_2
    @c_2("order")
    private String order;
    @a_2
    @c_2("sort_by")
    private String sortBy;
    /**
     * Starts as null, not empty, so getDocuments can return null.
     */
    @a_2
    @c_2("documents")
    private List<Document> documents = null;

    public List<Document> getDocuments() {
        return documents;
    }
}
