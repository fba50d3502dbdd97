package com.ce.sdk.domain.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Asks the backend to send a test push message to one device:
 * {"message", "deviceType": "android", "deviceId": FCM token}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TriggerPushRequest implements Parcelable {

    private String message;
    private String deviceType;
    private String deviceId;

    public TriggerPushRequest() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(deviceType);
        dest.writeString(deviceId);
    }

    protected TriggerPushRequest(Parcel in) {
        message = in.readString();
        deviceType = in.readString();
        deviceId = in.readString();
    }

    public static final Creator<TriggerPushRequest> CREATOR = new Creator<TriggerPushRequest>() {
        @Override
        public TriggerPushRequest createFromParcel(Parcel in) {
            return new TriggerPushRequest(in);
        }

        @Override
        public TriggerPushRequest[] newArray(int size) {
            return new TriggerPushRequest[size];
        }
    };
}
