// Stand-in for the AWS Android SDK AmazonS3Client (not served): holds the region only; the
// objects live in a local folder used by the TransferUtility stand-in.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;

public class AmazonS3Client implements AmazonS3 {
    private Region region;

    public AmazonS3Client(AWSCredentialsProvider credentialsProvider) {
    }

    @Override
    public void setRegion(Region region) { this.region = region; }
}
