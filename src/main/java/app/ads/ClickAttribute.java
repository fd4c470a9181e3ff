/*
 * Maps each click source to a view name and a numeric source id; two constants share id 4, the
 * third uses 1.
 */
package app.ads;

public enum ClickAttribute{
    ATTR_ON_STATUS_CLICKS("ATTR_ON_STATUS_CLICKS_VIEW", 4),
    ATTR_ON_WA_STATUS_CLICKS("ATTR_ON_WASTATUS_CLICKS_VIEW", 4),
    ATTR_ON_BACK_CLICKS("ATTR_ON_RING_CLICKS_VIEW", 1),
    ;

    public String viewName;
    public int sourceId;

    ClickAttribute(String viewName, int sourceId) {
        this.viewName = viewName;
        this.sourceId = sourceId;
    }
}
