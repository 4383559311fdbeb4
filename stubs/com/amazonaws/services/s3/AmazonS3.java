// Stand-in for the AWS Android SDK AmazonS3 interface (not served): the vault keeps its client as
// AmazonS3 and calls setRegion on it.
package com.amazonaws.services.s3;

import com.amazonaws.regions.Region;

public interface AmazonS3 {
    void setRegion(Region region);
}
