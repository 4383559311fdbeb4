/*
 * Carries one announcement's content, target lists, validity and display flags, and lets it pass
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Nullable values get an extra marker byte so that null survives the round trip.
 */
package com.renlavel.gps.tracker.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.renlavel.gps.tracker.enums.MessageTypes;
import com.renlavel.gps.tracker.enums.UserTypes;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Everything the announcement dialog reads goes through the Parcel: id, the two lists, title, body,
 * image, hours, days, added, active, messageType, dontShowAgainOption and myProfileView.
 * validityTimeUnit and announcementFor come back with their defaults (null) after unparceling.
 */
public class AnnouncementAllocationDetailData implements Parcelable {

    private String id;
    private List<String> clientsList;
    private List<String> transportersList;
    private String messageTitle;
    private String messageBody;
    private String messageImage;
    /**
     * These are boxed Integers, so an unset duration can stay null; the parcel code keeps that
     * null with a flag byte.
     */
    private Integer announcementForHours;
    private Integer announcementForDays;
    private MessageTypes messageType;
    private String added;
    private boolean active;
    private boolean dontShowAgainOption;
    private TimeUnit validityTimeUnit;
    private boolean myProfileView;
    private UserTypes announcementFor;


    /**
     * Android looks up this static field by name to rebuild instances, and to build typed arrays
     * when a list or array of these is unparceled.
     */
    public static final Creator<AnnouncementAllocationDetailData> CREATOR = new Creator<AnnouncementAllocationDetailData>() {
        @Override
        public AnnouncementAllocationDetailData createFromParcel(Parcel in) {
            return new AnnouncementAllocationDetailData(in);
        }

        @Override
        public AnnouncementAllocationDetailData[] newArray(int size) {
            return new AnnouncementAllocationDetailData[size];
        }
    };

    /**
     * Reads must mirror writeToParcel field for field; adding, removing or reordering a field on
     * one side only shifts every later read onto the wrong bytes.
     */
    protected AnnouncementAllocationDetailData(Parcel in) {
        id = in.readString();
        clientsList = in.createStringArrayList();
        transportersList = in.createStringArrayList();
        messageTitle = in.readString();
        messageBody = in.readString();
        messageImage = in.readString();
        // A flag byte of 0 means the writer had null and wrote no int after it; any other value
        // means an int follows.
        if (in.readByte() == 0) {
            announcementForHours = null;
        } else {
            announcementForHours = in.readInt();
        }
        if (in.readByte() == 0) {
            announcementForDays = null;
        } else {
            announcementForDays = in.readInt();
        }
        added = in.readString();
        active = in.readByte() != 0;
        // The enum travels by its name; valueOf throws IllegalArgumentException if the name
        // matches no MessageTypes constant.
        String type = in.readString();
        messageType = type == null ? null : MessageTypes.valueOf(type);
        dontShowAgainOption = in.readByte() != 0;
        myProfileView = in.readByte() != 0;
    }

    public String getAdded() {
        return added;
    }

    public UserTypes getAnnouncementFor() {
        return announcementFor;
    }

    public Integer getAnnouncementForDays() {
        return announcementForDays;
    }

    public Integer getAnnouncementForHours() {
        return announcementForHours;
    }

    public List<String> getClientsList() {
        return clientsList;
    }

    public String getId() {
        return id;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getMessageImage() {
        return messageImage;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public MessageTypes getMessageType() {
        return messageType;
    }

    public List<String> getTransportersList() {
        return transportersList;
    }

    public TimeUnit getValidityTimeUnit() {
        return validityTimeUnit;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isDontShowAgainOption() {
        return dontShowAgainOption;
    }

    public boolean isMyProfileView() {
        return myProfileView;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setAnnouncementFor(UserTypes announcementFor) {
        this.announcementFor = announcementFor;
    }

    public void setAnnouncementForDays(Integer announcementForDays) {
        this.announcementForDays = announcementForDays;
    }

    public void setAnnouncementForHours(Integer announcementForHours) {
        this.announcementForHours = announcementForHours;
    }

    public void setClientsList(List<String> clientsList) {
        this.clientsList = clientsList;
    }

    public void setDontShowAgainOption(boolean dontShowAgainOption) {
        this.dontShowAgainOption = dontShowAgainOption;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setMessageImage(String messageImage) {
        this.messageImage = messageImage;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(MessageTypes messageType) {
        this.messageType = messageType;
    }

    public void setMyProfileView(boolean myProfileView) {
        this.myProfileView = myProfileView;
    }

    public void setTransportersList(List<String> transportersList) {
        this.transportersList = transportersList;
    }

    public void setValidityTimeUnit(TimeUnit validityTimeUnit) {
        this.validityTimeUnit = validityTimeUnit;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeStringList(clientsList);
        dest.writeStringList(transportersList);
        dest.writeString(messageTitle);
        dest.writeString(messageBody);
        dest.writeString(messageImage);
        // For example, hours of 5 writes byte 1 and then int 5, while null hours writes only byte
        // 0, so the reader must not read an int after a 0 flag.
        if (announcementForHours == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(announcementForHours);
        }
        if (announcementForDays == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(announcementForDays);
        }
        dest.writeString(added);
        // Booleans go out as one byte, 1 or 0, and come back as true for any nonzero byte.
        dest.writeByte((byte) (active ? 1 : 0));
        // Writing the name rather than the ordinal keeps the value independent of constant order;
        // null is written as a null string and read back as null.
        dest.writeString(messageType == null ? null : messageType.name());
        dest.writeByte((byte) (dontShowAgainOption ? 1 : 0));
        dest.writeByte((byte) (myProfileView ? 1 : 0));
    }
}
