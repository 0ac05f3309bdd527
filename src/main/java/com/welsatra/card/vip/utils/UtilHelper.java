package com.welsatra.card.vip.utils;

import java.util.concurrent.Semaphore;

/**
 * A one-permit lock that any thread may release (UserManager sends property updates one at a
 * time: the task acquires it, the request's callback releases it).
 */
public class UtilHelper extends Semaphore {

    public UtilHelper() {
        super(1);
    }
}
