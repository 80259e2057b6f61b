/*
 * One page of documents with its paging data: current page, total pages, total count, sort order
 * and sort field. Only the documents list has a getter, and that list is null when the JSON omits
 * the documents key.
 */
package app.model;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentPage {

    @Expose
    @SerializedName("current_page")
    private Integer currentPage;
    @Expose
    @SerializedName("total_number_of_pages")
    private Integer totalNumberOfPages;
    @Expose
    @SerializedName("total_count")
    private Integer totalCount;
    @Expose
    @SerializedName("order")
    private String order;
    @Expose
    @SerializedName("sort_by")
    private String sortBy;
    @Expose
    @SerializedName("documents")
    private List<Document> documents = null;

    public List<Document> getDocuments() {
        return documents;
    }
}
