/*
 * Base for upload screens. It uploads a file to the image bucket under the user's name, and once
 * the transfer completes it appends the file name to the vault's other list and saves the vault
 * through VaultUpdater. The vault comes in the intent from the grid screen, and the updated list
 * gives the grid a new tile on its next fetch.
 */
package com.renlavel.gps.tracker.vault;

import android.os.Bundle;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class VaultUploadBaseActivity extends BaseActivity {
    Vault vault;
    TransferUtility transferUtility;
    AmazonS3 s3Client;
    String imageBucket = "tb-image";
    VaultUpdater vaultUpdater;
    File uploadFile;
    /**
     * The logged-in user, read from the session in onCreate; its name prefixes the upload key.
     */
    ApiResponseModel.RenlavelUserDTO user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initCredentials must run first because it sets the s3Client that initTransferUtility
        // wraps.
        initCredentials();
        initTransferUtility();
        // This is the vault the grid screen sent; changes made to it here reach the server only
        // through saveVault.
        vault = (Vault) getIntent().getSerializableExtra(IntentExtras.VAULT);
        user = new UserSession().getUser();
        vaultUpdater = new VaultUpdater();
    }
    public void  setCredentialsProvider(CognitoCachingCredentialsProvider credentialsProvider){
        this.s3Client = new AmazonS3Client(credentialsProvider);
        this.s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
    }
    public void initCredentials() {
        CognitoCachingCredentialsProvider mobileClientCredentialsProvider = new CognitoCachingCredentialsProvider(getApplicationContext(),
                "ap-south-1:00000000-0000-0000-0000-000000000000", // Identity Pool ID
                Regions.AP_SOUTH_1);// Region
        setCredentialsProvider(mobileClientCredentialsProvider);
    }
    public void initTransferUtility() {
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }
    public void uploadImage(final File file) {
        uploadFile = file;
        // For user "u" and file car.jpg, the key is "u/car.jpg", which the grid later rebuilds
        // from the stored name.
        String key = user.getUsername() + "/" +  file.getName();
        TransferObserver observer = transferUtility.upload(imageBucket, key, file);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                if (state == TransferState.COMPLETED) {
                    // If other is ["a.png"], the saved list becomes ["a.png", "car.jpg"]. If there
                    // is no list, a new empty one is used, so the first upload gives ["car.jpg"].
                    List<String> other = vault.getOther();
                    if (other == null) {
                        other = new ArrayList<>();
                    }
                    other.add(file.getName());
                    vault.setOther(other);
                    // The vault is saved only after S3 reports COMPLETED, so a name is recorded
                    // only once its image is in the bucket.
                    vaultUpdater.saveVault(vault);
                }
            }
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            }
            @Override
            public void onError(int id, Exception ex) {
            }
        });
    }
}
