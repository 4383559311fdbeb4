/*
 * Realm-persisted object that holds a user name and a password as plain strings, read and written
 * through getters and setters.
 */
package com.renlavel.gps.tracker.model;

import io.realm.RealmObject;

public class UserLoginDao extends RealmObject {
    private String userName;
    private String password;

    /**
     * Realm needs a public no-argument constructor to create instances of its model classes.
     */
    public UserLoginDao() {
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
