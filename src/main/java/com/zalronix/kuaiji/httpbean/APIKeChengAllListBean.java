package com.zalronix.kuaiji.httpbean;

/**
 * A course package in the course lists. LiveState "0" means the package has expired.
 */
public class APIKeChengAllListBean {

    private String LiveState;
    private int PackageId;
    private String PackageTypeName;
    private String SubjectName;

    public String getLiveState() {
        return LiveState;
    }

    public int getPackageId() {
        return PackageId;
    }

    public String getPackageTypeName() {
        return PackageTypeName;
    }

    public String getSubjectName() {
        return SubjectName;
    }
}
