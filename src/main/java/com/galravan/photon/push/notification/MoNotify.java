package com.galravan.photon.push.notification;

import java.io.Serializable;

/**
 * A push notification as shown: its id and the intent URI opened on click.
 */
public class MoNotify implements Serializable {
    private static final long serialVersionUID = 1L;

    public String id;
    public String action;
}
