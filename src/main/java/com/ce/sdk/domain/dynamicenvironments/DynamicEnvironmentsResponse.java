/*
 * Holds one environment entry read from JSON by Jackson (a name, a base URL and a description) and
 * lets it travel between Android components as a Parcelable. Jackson fills the three named fields
 * through the annotated setters. It routes any other key into additionalProperties through the
 * any-setter. The parcel path carries only the three strings.
 */
package com.ce.sdk.domain.dynamicenvironments;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicEnvironmentsResponse implements Parcelable{

    @JsonProperty("environmentName")
    private String environmentName;
    @JsonProperty("baseUrl")
    private String baseUrl;
    @JsonProperty("environmentDescription")
    private String environmentDescription;

    /**
     * Receives every JSON key that is not one of the three named properties, keyed by its name.
     * The any-getter writes these back out as top-level keys when the object is serialized. The
     * map is never written to a parcel, so an instance rebuilt from a Parcel starts with an empty
     * map.
     */
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    public static final Creator<DynamicEnvironmentsResponse> CREATOR = new Creator<DynamicEnvironmentsResponse>() {
        @Override
        public DynamicEnvironmentsResponse createFromParcel(Parcel source) {
            return new DynamicEnvironmentsResponse(source);
        }

        @Override
        public DynamicEnvironmentsResponse[] newArray(int size) {
            return new DynamicEnvironmentsResponse[size];
        }
    };

    public DynamicEnvironmentsResponse() {
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; changing one order without
     * the other shifts values into the wrong fields. readString hands back null wherever a null
     * was written.
     */
    protected DynamicEnvironmentsResponse(Parcel in) {
        environmentName = in.readString();
        baseUrl = in.readString();
        environmentDescription = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.environmentName);
        dest.writeString(this.baseUrl);
        dest.writeString(this.environmentDescription);
    }

    @JsonProperty("environmentName")
    public String getEnvironmentName() {
        return environmentName;
    }

    @JsonProperty("environmentName")
    public void setEnvironmentName(String environmentName) {
        this.environmentName = environmentName;
    }

    @JsonProperty("baseUrl")
    public String getBaseUrl() {
        return baseUrl;
    }

    @JsonProperty("baseUrl")
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @JsonProperty("environmentDescription")
    public String getEnvironmentDescription() {
        return environmentDescription;
    }

    @JsonProperty("environmentDescription")
    public void setEnvironmentDescription(String environmentDescription) {
        this.environmentDescription = environmentDescription;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
