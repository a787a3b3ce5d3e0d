// Stand-in for LINE SDK's LineAuthenticationConfig: the LINE channel that a login is for.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

public class LineAuthenticationConfig implements Parcelable {
    private final String channelId;

    /** The config of a channel's endpoints, as the SDK builds it internally. */
    public LineAuthenticationConfig(fd.ChannelEndpoints endpoints) {
        this(endpoints.channelId);
    }

    private LineAuthenticationConfig(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelId() {
        return channelId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the channel id goes into the parcel; the SDK's config also carries its server
        // addresses and login flags.
        dest.writeString(channelId);
    }

    public static final Creator<LineAuthenticationConfig> CREATOR = new Creator<LineAuthenticationConfig>() {
        @Override
        public LineAuthenticationConfig createFromParcel(Parcel in) {
            return new LineAuthenticationConfig(in.readString());
        }

        @Override
        public LineAuthenticationConfig[] newArray(int size) {
            return new LineAuthenticationConfig[size];
        }
    };

    public static final class Builder {
        private final String channelId;

        public Builder(String channelId) {
            if (channelId == null || channelId.isEmpty()) {
                throw new IllegalArgumentException("channelId is empty.");
            }
            this.channelId = channelId;
        }

        public LineAuthenticationConfig build() {
            return new LineAuthenticationConfig(channelId);
        }
    }
}
