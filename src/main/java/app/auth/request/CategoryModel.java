package app.auth.request;

/**
 * The query for a vessel's trips: the vessel ids and the trip statuses, each a JSON list, and the
 * page to load.
 */
public class CategoryModel {
    private String name;
    private String vesselIds;
    private String statuses;
    private Integer page;

    public void setName(String name) {
        this.name = name;
    }

    public void setVesselIds(String vesselIds) {
        this.vesselIds = vesselIds;
    }

    public void setStatuses(String statuses) {
        this.statuses = statuses;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getSourceCode() {
        return vesselIds;
    }

    public String getDestinationCode() {
        return statuses;
    }

    public Integer getPageSize() {
        return page;
    }
}
