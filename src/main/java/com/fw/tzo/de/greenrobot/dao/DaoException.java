/*
 * Unchecked database exception built on Android's SQLException, with an optional cause attached
 * through a guarded initCause call.
 */
package com.fw.tzo.de.greenrobot.dao;

import android.database.SQLException;

public class DaoException extends SQLException {
    private static final long serialVersionUID = -5877937327907457779L;

    public DaoException() {
    }

    public DaoException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Passes only the message to the superclass and attaches the cause afterward through a, so a
     * failing initCause is caught and handed to DaoLog.b instead of propagating.
     */
    public DaoException(String detailMessage, Throwable throwable) {
        super(detailMessage);
        a(throwable);
    }

    /** Sets the initial cause, logging instead of failing when it cannot be set. */
    protected void a(Throwable cause) {
        try {
            initCause(cause);
        } catch (Throwable e) {
            DaoLog.b("Could not set initial cause", e);
            DaoLog.b("Initial cause is:", cause);
        }

    }

}
