/*
 * Serves three roles: one row of the error_messages table through ORMLite, a Jackson target for
 * the JSON message entries, and a Parcelable. Each of the four fields maps to its own column. The
 * database generates id, so a new object has a null id until ORMLite inserts it and sets the
 * generated key.
 */
package com.ce.sdk.domain.language;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A localized message for an error scenario (e.g. an order status name) in one language,
 * as served by the app display messages endpoint and stored in the error message database
 * (queried by "errorScenario" and lower-case "languageCode").
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "error_messages")
public class ErrorMessages implements Parcelable {

    /**
     * A boxed Long, so null can mean the row is not yet stored. ORMLite fills it when the row is
     * created.
     */
    @DatabaseField(generatedId = true)
    private Long id;

    @DatabaseField
    private String errorScenario;

    @DatabaseField
    private String languageCode;

    @DatabaseField
    private String message;

    public ErrorMessages() {
        // Needed by ORMLite and Jackson.
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getErrorScenario() {
        return errorScenario;
    }

    public void setErrorScenario(String errorScenario) {
        this.errorScenario = errorScenario;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeLong because it tags the value's type and can carry
        // null. The reader casts the result of readValue back to Long.
        dest.writeValue(id);
        dest.writeString(errorScenario);
        dest.writeString(languageCode);
        dest.writeString(message);
    }

    protected ErrorMessages(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        // The three strings follow id in the same order they were written: errorScenario,
        // languageCode, message.
        errorScenario = in.readString();
        languageCode = in.readString();
        message = in.readString();
    }

    public static final Creator<ErrorMessages> CREATOR = new Creator<ErrorMessages>() {
        @Override
        public ErrorMessages createFromParcel(Parcel in) {
            return new ErrorMessages(in);
        }

        @Override
        public ErrorMessages[] newArray(int size) {
            return new ErrorMessages[size];
        }
    };
}
