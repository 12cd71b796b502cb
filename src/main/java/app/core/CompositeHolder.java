/*
 * Builds a user-details JSON request and sends it through the MediaWrapper held in delegate,
 * returning what its execute call returns. The object is never refreshed, so any change to
 * delegate must remain a MediaWrapper.
 */
package app.core;

import com.google.gson.JsonObject;

import app.shimmer.wrap.JsonBuilderUtil;

import app.media2.ItemChildDetailBinding;
import app.media2.MediaWrapper;

/**
 * Holds the remote data source (delegate) for the requests that are sent through it.
 */
public final class CompositeHolder {
    public Object delegate;

    public CompositeHolder(MediaWrapper mediaWrapper) {
        this.delegate = mediaWrapper;
    }

    public final Object uploadUserDetails(String centreId, String userId, String token, String centre, String username, String id, kotlin.coroutines.Continuation continuation) {
        JsonObject item = new JsonObject();
        item.addProperty("CentreId", centreId);
        item.addProperty("Centre", centre);
        item.addProperty("UserId", userId);
        item.addProperty("Token", token);
        // The item object holds CentreId, Centre, UserId and Token, and the body nests it under
        // the key item.
        JsonObject body = JsonBuilderUtil.addPropertyAndCreate(item, "Username", username, "Id", id);
        body.add("item", item);
        MediaWrapper mediaWrapper = (MediaWrapper) this.delegate;
        // getClass throws NullPointerException when delegate is null, before execute is reached.
        mediaWrapper.getClass();
        return mediaWrapper.execute(new ItemChildDetailBinding(mediaWrapper, body, null), continuation);
    }
}
