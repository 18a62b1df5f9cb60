/*
 * Static wrappers around the platform ContentInfo.Builder, which exists only from API level 31, so
 * callers must check the level first. The setters change the builder passed in and return nothing,
 * and the caller still calls build().
 */
package app.util;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;

public abstract class ContentInfoHelper {
    public static void setBuilderSource(ContentInfo.Builder builder, int i) {
        builder.setSource(i);
    }

    public static void noOp() {
    }

    public static void setBuilderFlags(ContentInfo.Builder builder, int i) {
        builder.setFlags(i);
    }

    public static void setBuilderLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setBuilderExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    /**
     * Starts a builder that already holds the given ContentInfo's fields, for copying one with a
     * few fields changed.
     */
    public static ContentInfo.Builder createBuilder(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    /**
     * Plain cast, so an object that is not an OutcomeReceiver throws ClassCastException here.
     */
    public static OutcomeReceiver toOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }

    public static void setBuilderClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static ContentInfo.Builder createBuilderFromClip(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }
}
