/*
 * Gson body describing a social-media account by type, unique id, access token, display name,
 * email and profile image, with an is_linking boolean; callers set the fields and can read most of
 * them back.
 */
package app.auth.request;

import com.google.gson.annotations.SerializedName;

public class SocialLinkRequest {

    @SerializedName("type_of_social_media")
    private String typeOfSocialMedia;

    @SerializedName("social_unique_id")
    private String socialUniqueId;

    @SerializedName("social_access_token")
    private String socialAccessToken;

    /**
     * Primitive boolean, so it defaults to false and is always written; an object never given
     * setLinking(true) sends is_linking as false.
     */
    @SerializedName("is_linking")
    private boolean linking;

    @SerializedName("social_media_display_name")
    private String socialMediaDisplayName;

    @SerializedName("social_media_email")
    private String socialMediaEmail;

    @SerializedName("social_media_profile_image")
    private String socialMediaProfileImage;

    public String getSocialMediaDisplayName() {
        return socialMediaDisplayName;
    }

    public String getSocialMediaEmail() {
        return socialMediaEmail;
    }

    public String getSocialMediaProfileImage() {
        return socialMediaProfileImage;
    }

    public String getTypeOfSocialMedia() {
        return typeOfSocialMedia;
    }

    /**
     * Reads false until setLinking stores true, never null.
     */
    public boolean isLinking() {
        return linking;
    }

    public void setLinking(boolean linking) {
        this.linking = linking;
    }

    public void setSocialAccessToken(String socialAccessToken) {
        this.socialAccessToken = socialAccessToken;
    }

    public void setSocialMediaDisplayName(String socialMediaDisplayName) {
        this.socialMediaDisplayName = socialMediaDisplayName;
    }

    public void setSocialMediaEmail(String socialMediaEmail) {
        this.socialMediaEmail = socialMediaEmail;
    }

    public void setSocialMediaProfileImage(String socialMediaProfileImage) {
        this.socialMediaProfileImage = socialMediaProfileImage;
    }

    public void setSocialUniqueId(String socialUniqueId) {
        this.socialUniqueId = socialUniqueId;
    }

    public void setTypeOfSocialMedia(String typeOfSocialMedia) {
        this.typeOfSocialMedia = typeOfSocialMedia;
    }
}
