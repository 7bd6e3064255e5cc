/*
 * Holds the type, id, last-modified time, name and last editor of a release as package-visible
 * fields. The only behaviour is a readable dump of those values.
 */
package com.quatato.android.infrastructure.features.preview;

import org.jetbrains.annotations.NotNull;

public class ReleaseData
{
    int releaseType;
    String id;
    long lastModifiedDate;
    String name;
    String lastModifiedByName;


    public ReleaseData(int releaseType, String id, long lastModifiedDate, String name, String lastModifiedByName){
        this.releaseType = releaseType;
        this.id = id;
        this.lastModifiedDate = lastModifiedDate;
        this.name = name;
        this.lastModifiedByName = lastModifiedByName;
    }

    @NotNull
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and null values print as null; the label
        // reads ReleaseDataModel rather than the class name.
        return "ReleaseDataModel{" +
                "releaseType=" + releaseType +
                ", id='" + id + '\'' +
                ", lastModifiedDate=" + lastModifiedDate +
                ", name='" + name + '\'' +
                ", lastModifiedByName='" + lastModifiedByName + '\'' +
                '}';
    }
}
