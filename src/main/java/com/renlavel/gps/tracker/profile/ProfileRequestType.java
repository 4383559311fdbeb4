/*
 * Labels which profile request ProfilePresenter last started, so it can route the reply.
 */
package com.renlavel.gps.tracker.profile;

enum ProfileRequestType {
    profileDataGet, profiledataSubmit
}
