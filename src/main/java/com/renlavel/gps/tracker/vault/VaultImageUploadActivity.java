/*
 * Lets the user pick an image, crop it and upload the crop to the vault. onCreate opens the picker
 * at once. onActivityResult loads the picked image into the crop view and names a cache file after
 * its display name. The crop button then writes the cropped image to that file as PNG, previews it
 * and uploads it through the base class, which records it in the vault.
 */
package com.renlavel.gps.tracker.vault;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.trackntalk.gps.R;
import com.renlavel.gps.tracker.binding.VaultImageUploadBinding;

import java.io.File;
import java.io.FileOutputStream;

public class VaultImageUploadActivity extends VaultUploadBaseActivity implements View.OnClickListener {
    VaultImageUploadBinding binding;
    File cacheFile;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=VaultImageUploadBinding.inflate(getLayoutInflater());
        View root=binding.getRoot();
        setContentView(root);
        root.findViewById(R.id.btn_show_cropped).setOnClickListener(this);
        openGallery();
        binding.cropView.setOnCropImageCompleteListener(new CropImageView.OnCropImageCompleteListener() {
            @Override
            public void onCropImageComplete(CropImageView cropImageView, CropImageView.CropResult result) {
                binding.showImage.setImageBitmap(result.getBitmap());
            }
        });
    }
    public void openGallery(){
    Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
    intent.setType("image/*");
    startActivityForResult(intent,100);
    }
    /**
     * Only usable after a pick has set cacheFile. The write errors are caught and printed, and then
     * nothing is previewed or uploaded.
     */
    public void cropAndSave(){
        try (FileOutputStream fileOutputStream = new FileOutputStream(cacheFile)) {
            Bitmap croppedBitmap = binding.cropView.getCroppedImage();
            // The bytes are always PNG whatever the picked name's extension, so "car.jpg" would
            // hold PNG data; PNG is lossless and ignores the quality argument.
            croppedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        // Reached only when the write succeeded. The file name becomes the last part of the upload
        // key.
        binding.showImage.setImageURI(Uri.fromFile(cacheFile));
        uploadImage(cacheFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick brings no data and leaves cacheFile unchanged. Every result that
        // carries a URI is handled the same way, whatever its request code.
        if (data == null || data.getData() == null) {
            return;
        }
        Uri uri=data.getData();
        binding.cropView.setImageUriAsync(uri);
        Cursor cursor=getContentResolver().query(uri,null,null,null,null);
        int nameIndex=cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex=cursor.getColumnIndex(OpenableColumns.SIZE);
        cursor.moveToFirst();
        // getName keeps only the last path segment of the display name, so the file sits directly
        // in the cache directory.
        String name=new File(cursor.getString(nameIndex)).getName();
        String size=Long.toString(cursor.getLong(sizeIndex));
        cursor.close();
        cacheFile=new File(getCacheDir(),name);
        Log.d("FilePath",cacheFile.getAbsolutePath());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.btn_show_cropped){
            cropAndSave();
        }
    }
}
