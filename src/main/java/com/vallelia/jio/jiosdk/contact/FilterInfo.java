/*
 * Holds a filter's name, type and id, with equality and hashing keyed on the name alone, so
 * filters that differ only in id or type count as equal in sets and maps.
 */
package com.vallelia.jio.jiosdk.contact;

public class FilterInfo {
    private String filterName;
    private int filterId;
    private int filterType;

    public FilterInfo() {
    }

    @Override
    public boolean equals(Object object) {
        boolean sameSame = false;

        // Exact class match: an instance of a subclass is never equal to a FilterInfo.
        if (object != null && object.getClass() == getClass()) {
            FilterInfo sortOrderInfo = (FilterInfo) object;
            sameSame = this.filterName.equals(sortOrderInfo.getFilterName());

        }
        return sameSame;
    }

    @Override
    public int hashCode() {
        // A null name hashes to 0; hashing only the name keeps this consistent with equals.
        return filterName == null ? 0 : filterName.hashCode();
    }

    public FilterInfo(String name, int filterType, int filterId){
        this.filterName = name;
        this.filterType = filterType;
        this.filterId = filterId;
    }

    /**
     * filterId keeps its default of 0.
     */
    public FilterInfo(String name, int filterType){
        this.filterName = name;
        this.filterType = filterType;
    }

    public int getFilterId(){
        return filterId;
    }

    public String getFilterName(){
        return filterName;
    }

    public int getFilterType(){
        return filterType;
    }

    public void setFilterId(int id){
        this.filterId = id;
    }

    public void setFilterName(String name){
        this.filterName = name;
    }

    public void setFilterType(int filterType){
        this.filterType = filterType;
    }
}
