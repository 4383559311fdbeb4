// Stand-in for the AWS Android SDK AWSCredentialsProvider (not served): only a type here; the
// local S3 stand-in needs no credentials.
package com.amazonaws.auth;

public interface AWSCredentialsProvider {
}
