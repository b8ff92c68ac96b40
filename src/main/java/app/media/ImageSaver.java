/*
 * Writes a bitmap into shared picture storage in one of two ways, chosen by the constructor. Mode
 * 0 writes a file under the public Pictures directory, with an optional subfolder. It avoids name
 * clashes by adding the next free copy number and returns a FileProvider or file Uri. Mode 1
 * inserts a MediaStore row and streams the compressed bitmap into it. Both paths end with a media
 * scanner broadcast for the new Uri, which save returns.
 */
package app.media;

import kotlin.Pair;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import imaging.ImageContent;
import imaging.ContentException;

import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import kotlin.io.CloseableKt;

import intrinsics.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImageSaver {
    /**
     * A value of 0 selects the file branch of save; any other value selects the MediaStore branch.
     */
    public final int mode;
    public final Context context;
    /**
     * Holds the FileProvider authority String (possibly null) in mode 0 and the ContentResolver in
     * mode 1. save casts it according to mode.
     */
    public final Object target;

    public ImageSaver(Application application, String authority) {
        this.mode = 0;
        this.context = application;
        this.target = authority;
    }

    public ImageSaver(ContentResolver contentResolver, Application application) {
        this.mode = 1;
        this.target = contentResolver;
        this.context = application;
    }

    /**
     * Throws ContentException in mode 1 when no MediaStore row is created. In mode 0, any
     * IOException from writing is rethrown after the partial file is deleted.
     */
    public final Uri save(ImageContent imageContent) throws ContentException, IOException {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter("content", imageContent);
                String subfolder = imageContent.subfolder;
                // A subfolder becomes "/sub" appended to the Pictures path; null means the
                // Pictures directory itself.
                String subfolderPath = subfolder != null ? "/".concat(subfolder) : null;
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + (subfolderPath == null ? "" : subfolderPath));
                String fileName = imageContent.name + "." + imageContent.extension;
                Intrinsics.checkNotNullParameter("fileName", fileName);
                // The requested name is reduced to a bare base. For example, "cat(2).png" gives
                // base "cat" and extension ".png", so the clash search covers every copy of the
                // same image.
                Pair splitExtension = FileNameParser.splitExtension(fileName);
                String baseName = FileNameParser.stripCopySuffix((String) splitExtension.getFirst());
                String extension = (String) splitExtension.getSecond();
                // listFiles returns null when the directory does not exist or cannot be read; the
                // clash check is then skipped.
                File[] listFiles = file.listFiles();
                List<File> clashes = null;
                if (listFiles != null) {
                    ArrayList<File> matching = new ArrayList<>();
                    // Collect existing files with the same base name and extension
                    for (File candidate : listFiles) {
                        Intrinsics.checkNotNull(candidate);
                        String candidateName = candidate.getName();
                        Intrinsics.checkNotNullExpressionValue("getName(...)", candidateName);
                        // A file clashes when both its stripped base and its extension equal the
                        // new name's. So "cat.png", "cat(1).png" and "cat (4).png" all clash with
                        // "cat.png".
                        if (Intrinsics.areEqual(FileNameParser.stripCopySuffix((String) FileNameParser.splitExtension(candidateName).getFirst()), baseName)) {
                            String candidateName2 = candidate.getName();
                            Intrinsics.checkNotNullExpressionValue("getName(...)", candidateName2);
                            if (Intrinsics.areEqual((String) FileNameParser.splitExtension(candidateName2).getSecond(), extension)) {
                                matching.add(candidate);
                            }
                        }
                    }
                    clashes = matching;
                }
                List clashList = clashes == null ? Collections.emptyList() : clashes;
                // With no clash, the requested name is used exactly as given, including any copy
                // marker it already has.
                if (!clashList.isEmpty()) {
                    Intrinsics.checkNotNull(clashes);
                    ArrayList copyNumbers = new ArrayList(clashes.size());
                    for (File clash : clashes) {
                        String name = clash.getName();
                        Intrinsics.checkNotNullExpressionValue("getName(...)", name);
                        String base = (String) FileNameParser.splitExtension(name).getFirst();
                        MatchResult match = FileNameParser.PATTERN.find(base, 0);
                        String group;
                        if (match != null) {
                            group = match.getValue();
                            Intrinsics.checkNotNullExpressionValue("group(...)", group);
                        } else {
                            group = null;
                        }
                        // The matched text ends with ")". Dropping that character and trimming
                        // leaves the digits, so " 4 )" gives 4. A clashing file without a marker
                        // counts as 0, and a digit run too large for int makes parseInt throw
                        // NumberFormatException.
                        copyNumbers.add(Integer.valueOf(group != null ? Integer.parseInt(StringsKt.trim((CharSequence) StringsKt.dropLast(group, 1)).toString()) : 0));
                    }
                    // The new name takes the highest number plus one. Existing "cat.png" and
                    // "cat(3).png" give 0 and 3, so the file becomes "cat(4).png", with no space
                    // before "(".
                    Integer num = (Integer) Collections.max(copyNumbers);
                    StringBuilder sb = new StringBuilder();
                    sb.append(baseName);
                    sb.append("(");
                    sb.append(num != null ? 1 + num.intValue() : 1);
                    sb.append(")");
                    sb.append(extension);
                    fileName = sb.toString();
                }
                final File imageFile = new File(file, fileName);
                try {
                    // mkdirs creates the subfolder on first use. Its result is not checked, so a
                    // failure shows up as the IOException from FileOutputStream below.
                    File parentFile = imageFile.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                    try {
                        imageContent.bitmap.compress(imageContent.format, imageContent.quality, fileOutputStream);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            // Closes the stream before the error propagates; an error from close
                            // is attached to th as suppressed instead of replacing it.
                            CloseableKt.closeFinally(fileOutputStream, th);
                            throw th2;
                        }
                    }
                    // An IOException from closing here is caught below like a write failure.
                    CloseableKt.closeFinally(fileOutputStream, null);
                    String authority = (String) this.target;
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter("context", context);
                    Uri uri = authority != null ? FileProvider.getUriForFile(context, authority, imageFile) : null;
                    if (uri == null) {
                        uri = Uri.fromFile(imageFile);
                    }
                    Intrinsics.checkNotNullParameter("<this>", uri);
                    // The scan broadcast asks the media scanner to index the new file.
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(uri);
                    context.sendBroadcast(intent);
                    return uri;
                } catch (IOException e) {
                    // Deletes the partly written file so no broken image is left behind, then
                    // rethrows the exception to the caller.
                    imageFile.delete();
                    e.printStackTrace();
                    throw e;
                }
                
            default:
                Intrinsics.checkNotNullParameter("content", imageContent);
                // Rows go into the image collection of the primary external storage volume.
                Uri contentUri = MediaStore.Images.Media.getContentUri("external_primary");
                Intrinsics.checkNotNullExpressionValue("getContentUri(...)", contentUri);
                ContentValues contentValues = new ContentValues();
                String name = imageContent.name;
                // The same name serves as title and display name; unlike in mode 0, no extension
                // is appended to it.
                contentValues.put("title", name);
                contentValues.put("_display_name", name);
                String mimeType = imageContent.mimeType;
                if (mimeType != null) {
                    contentValues.put("mime_type", mimeType);
                }
                String folder = imageContent.subfolder;
                if (folder != null) {
                    // relative_path places the file in Pictures/<subfolder>. The column is left
                    // out when there is no subfolder.
                    contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/" + folder);
                }
                // date_added is stored in seconds and datetaken in milliseconds, so only the first
                // is divided by 1000.
                contentValues.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                ContentResolver contentResolver = (ContentResolver) this.target;
                Intrinsics.checkNotNullParameter("<this>", contentResolver);
                // insert returns null when the provider creates no row, which leads to
                // ContentException below.
                Uri insert = contentResolver.insert(contentUri, contentValues);
                if (insert != null) {
                    // Opens the new row's file for writing. The output stream wraps this same
                    // descriptor, and the descriptor is closed after compress finishes.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(insert, "w");
                    try {
                        ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = new ParcelFileDescriptor.AutoCloseOutputStream(openFileDescriptor);
                        imageContent.bitmap.compress(imageContent.format, imageContent.quality, autoCloseOutputStream);
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } finally {
                            // Closes the descriptor while keeping th3 as the primary error.
                            CloseableKt.closeFinally(openFileDescriptor, th3);
                        }
                    }
                    CloseableKt.closeFinally(openFileDescriptor, null);
                    Context context = this.context;
                    Intrinsics.checkNotNullParameter("context", context);
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(insert);
                    context.sendBroadcast(intent);
                    return insert;
                } else {
                    // A single shared ContentException instance signals that no MediaStore row was
                    // created.
                    throw ContentException.INSTANCE;
                }
        }
    }
}
