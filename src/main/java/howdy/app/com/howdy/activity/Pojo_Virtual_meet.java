/*
 * Mutable holder for virtual-meeting settings such as participant limit, mute-on-start, chat and
 * mic locks, webcam rules and guest policy. Every setting is a String, plus a map for any extra
 * named properties. Setters store values exactly as given, with no parsing or checking. Each
 * getter returns null until its setter has been called.
 */
package howdy.app.com.howdy.activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain value object with no behaviour beyond storing and returning what it is given.
 */
public class Pojo_Virtual_meet {

    /**
     * Numeric and flag-like settings are kept as text. A limit of ten stays "10", and a switch
     * stays "true" or "false" as supplied.
     */
    private String maxParticipants;
    private String muteOnStart;
    private String allowModsToUnmuteUsers;
    private String lockSettingsDisablePrivateChat;
    private String lockSettingsDisablePublicChat;
    private String lockSettingsLockOnJoin;
    private String lockSettingsDisableMic;
    private String webcamsOnlyForModerator;
    private String guestPolicy;
    /**
     * The map is created with the object, so getAdditionalProperties never returns null.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getMaxParticipants() {
        return maxParticipants;
    }

    public void setMaxParticipants(String maxParticipants) {
        this.maxParticipants = maxParticipants;
    }

    public String getMuteOnStart() {
        return muteOnStart;
    }

    public void setMuteOnStart(String muteOnStart) {
        this.muteOnStart = muteOnStart;
    }

    public String getAllowModsToUnmuteUsers() {
        return allowModsToUnmuteUsers;
    }

    public void setAllowModsToUnmuteUsers(String allowModsToUnmuteUsers) {
        this.allowModsToUnmuteUsers = allowModsToUnmuteUsers;
    }

    public String getLockSettingsDisablePrivateChat() {
        return lockSettingsDisablePrivateChat;
    }

    public void setLockSettingsDisablePrivateChat(String lockSettingsDisablePrivateChat) {
        this.lockSettingsDisablePrivateChat = lockSettingsDisablePrivateChat;
    }

    public String getLockSettingsDisablePublicChat() {
        return lockSettingsDisablePublicChat;
    }

    public void setLockSettingsDisablePublicChat(String lockSettingsDisablePublicChat) {
        this.lockSettingsDisablePublicChat = lockSettingsDisablePublicChat;
    }

    public String getLockSettingsLockOnJoin() {
        return lockSettingsLockOnJoin;
    }

    public void setLockSettingsLockOnJoin(String lockSettingsLockOnJoin) {
        this.lockSettingsLockOnJoin = lockSettingsLockOnJoin;
    }

    public String getLockSettingsDisableMic() {
        return lockSettingsDisableMic;
    }

    public void setLockSettingsDisableMic(String lockSettingsDisableMic) {
        this.lockSettingsDisableMic = lockSettingsDisableMic;
    }

    public String getWebcamsOnlyForModerator() {
        return webcamsOnlyForModerator;
    }

    public void setWebcamsOnlyForModerator(String webcamsOnlyForModerator) {
        this.webcamsOnlyForModerator = webcamsOnlyForModerator;
    }

    public String getGuestPolicy() {
        return guestPolicy;
    }

    public void setGuestPolicy(String guestPolicy) {
        this.guestPolicy = guestPolicy;
    }

    /**
     * Returns the object's own map, not a copy. Changes made through it change this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * HashMap.put replaces any earlier value stored under the same name. Setting "x" twice keeps
     * only the second value.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
