package com.renlavel.gps.tracker.enums;

/**
 * Kinds of announcement body that AnnouncementDetailFragment shows.
 */
public enum MessageTypes {
    TEXT,
    IMAGE,
    RAZORPAY_MODE,
    OTHER_MODE,
    PAYMENT_SUCCESS
}
