/*
 * Plain mutable bean; the no-argument constructor and paired getters and setters let a JSON mapper
 * fill or read username and password, which start null.
 */
package com.renlavel.gps.tracker.model;

/**
 * JSON body of v3/signin: {"username": ..., "password": ...}.
 */
public class LoginRequestData {
    private String username;
    private String password;

    public LoginRequestData() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
