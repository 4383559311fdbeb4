/*
 * Fetches a vehicle's vault, turns it into grid tiles and handles tile events. onCreate reads the
 * vehicle and the session user and builds the S3 client and the loader. fetchVault asks
 * VaultLoader, whose callback onVaultLoaded fills gridItems through populateGrid and hands them to
 * the adapter. The adapter calls back here to open a document, open the upload screen, or download
 * an image missing from the cache, after which the grid is redrawn. A subclass may call fetchVault
 * only after this onCreate has run.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.google.gson.Gson;
import com.renlavel.gps.tracker.error.ApiErrorException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GridViewItem;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.util.DebugLog;
import com.renlavel.gps.tracker.util.IntentExtras;
import com.renlavel.gps.tracker.util.SessionPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

abstract class VaultBaseActivity extends BaseActivity implements VaultLoadListener, VaultGridAdapter.VaultGridListener {
    VaultLoader vaultLoader;
    String vehicleNo, vehicleId;
    Vault vault;
    List<GridViewItem> gridItems;
    VaultGridAdapter gridAdapter;
    ApiResponseModel.RenlavelUserDTO user;
    TransferUtility transferUtility;
    AmazonS3 s3Client;
    String imageBucket="tb-image";
    File cachedFile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initCredentials must come first because it sets s3Client, which initTransferUtility
        // hands to the TransferUtility.
        initCredentials();
        initTransferUtility();
        vaultLoader=new VaultLoader(this);
        vehicleNo = getIntent().getStringExtra(IntentExtras.VEHICLE_NO);
        vehicleId = getIntent().getStringExtra(IntentExtras.VEHICLE_ID);
        String userJson = SessionPrefs.getClientDetail();
        // The stored client detail is the user as JSON. Its username is the first segment of every
        // tile's image key.
        user = new Gson().fromJson(userJson, ApiResponseModel.RenlavelUserDTO.class);
        gridItems = new ArrayList<>();
        gridAdapter = new VaultGridAdapter(this);
    }
    public void initTransferUtility() {
        transferUtility = new TransferUtility(s3Client, getApplicationContext());
    }
    public void setCredentialsProvider(CognitoCachingCredentialsProvider credentialsProvider) {
        this.s3Client = new AmazonS3Client(credentialsProvider);
        this.s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
    }

    public void fetchVault() {
        // vehicleId is sent as the vault id, and the result arrives later through onVaultLoaded.
        vaultLoader.loadVault(vehicleId);
    }
    public void initCredentials() {
        CognitoCachingCredentialsProvider mobileClientCredentialsProvider = new CognitoCachingCredentialsProvider(getApplicationContext(),
                "ap-south-1:00000000-0000-0000-0000-000000000000", // Identity Pool ID
                Regions.AP_SOUTH_1);// Region
        setCredentialsProvider(mobileClientCredentialsProvider);
    }
    @Override
    public void onVaultLoaded(ApiResponseModel<Vault> apiResponse, ApiErrorException error) {
        // A null error means success, and the response data is the vault. Otherwise the error goes
        // to the inherited handleError and the grid keeps its old tiles.
        if (error == null) {
            vault = apiResponse.getData();
            populateGrid();
        } else {
            handleError(error);
        }
    }
    /**
     * gridItems is rebuilt from the vault on every load, so a reload after onRestart shows each
     * item once.
     */
    public void populateGrid() {
        // After setItems, the adapter holds this same list object, so clearing and refilling it
        // here changes the adapter's data in place; setItems then notifies the adapter.
        gridItems.clear();
        if (vault.getPollution() != null) {
            // Each tile's image key is username + "/" + stored name. For user "u" and pollution
            // "p.png", the key is "u/p.png", with the title "Pollution" and view type 1.
            GridViewItem item = new GridViewItem(user.getUsername() + "/" + vault.getPollution(), "Pollution", 1);
            gridItems.add(item);
        }
        if (vault.getInsurance() != null) {
            GridViewItem item = new GridViewItem(user.getUsername() + "/" + vault.getInsurance(), "Insurance", 1);
            gridItems.add(item);
        }
        if (vault.getRoadTax() != null) {
            GridViewItem item = new GridViewItem(user.getUsername() + "/" + vault.getRoadTax(), "RoadTax", 1);
            gridItems.add(item);
        }
        if (vault.getFitness() != null) {
            GridViewItem item = new GridViewItem(user.getUsername() + "/" + vault.getFitness(), "Fitness", 1);
            gridItems.add(item);
        }
        if (vault.getOther() != null) {
            for (String name : vault.getOther()) {
                GridViewItem item = new GridViewItem(user.getUsername() + "/" + name, name, 1);
                gridItems.add(item);
            }
        }
        // The upload tile (view type 2) is added only while there are fewer than ten tiles. Four
        // fixed tiles plus five extras make nine, so the plus tile brings the count to ten; ten
        // documents leave no plus tile.
        if(gridItems.size()<10){
            GridViewItem item = new GridViewItem(2);
            gridItems.add(item);
        }
        if(gridItems.size()>0){
               gridAdapter.setItems(gridItems);

        }
        else{
            Toast.makeText(this,"not available images",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemSelected(GridViewItem item) {
        // The title and image key go to the detail screen, which loads the image from the cache
        // under that key.
        Intent intent = new Intent(this, VaultItemDetailActivity.class);
        intent.putExtra(IntentExtras.DISPLAY_NAME, item.getTitle());
        intent.putExtra(IntentExtras.SOURCE, item.getImageUrl());
        startActivity(intent);
    }

    @Override
    public void onUploadRequested() {
        Intent intent = new Intent(this, VaultImageUploadActivity.class);
        // vehicleNo travels under VAULT_TYPE and vehicleId under VAULT_ID. The current vault goes
        // along so the upload screen can append to it.
        intent.putExtra(IntentExtras.VAULT_TYPE, vehicleNo);
        intent.putExtra(IntentExtras.VAULT_ID, vehicleId);
        intent.putExtra(IntentExtras.VAULT, vault);
        startActivity(intent);
    }

    @Override
    public void onDownloadRequested(final String imageName) {
        // imageName is the tile's key, "username/name", the same path the grid reads in the cache.
        cachedFile = new File(getCacheDir(), imageName);
        // cachedFile is replaced on every request, so it names only the latest target; each
        // download keeps its own observer and listener.
        TransferObserver observer = transferUtility.download(imageBucket, imageName, cachedFile);
        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                DebugLog.logError("Downloading----------------");
                if (state == TransferState.COMPLETED) {
                    // Redrawing rebinds every tile, so the adapter tries the cache again and now
                    // finds this file.
                    gridAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                DebugLog.logError("Downloading progress changed--------------");
            }
            @Override
            public void onError(int id, Exception ex) {
                // A failed download is only logged, and the tile stays without an image until a
                // later bind requests it again.
                DebugLog.logError("Error in Downloading--------");
            }
        });
    }
}
