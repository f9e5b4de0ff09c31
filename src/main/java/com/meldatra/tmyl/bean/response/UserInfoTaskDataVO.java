/*
 * Holds the profile-completion task list: one flag for how the avatar task is routed, and five
 * Task entries that each carry a done flag, a title and a reward text. Every field is private with
 * a getter only, and no setter or constructor is declared, so any Task getter returns null when
 * that entry was never set.
 */
package com.meldatra.tmyl.bean.response;

/**
 * Tasks of completing the profile.
 */
public class UserInfoTaskDataVO {
    /**
     * Uploading an avatar goes through avatar verification
     */
    private boolean uploadAvatarByAvatarVer;

    /**
     * Upload an avatar
     */
    private Task uploadAvatar;

    /**
     * Verify as a real person
     */
    private Task realPerson;

    /**
     * Record a voice signature
     */
    private Task voiceSignature;

    /**
     * Upload photos
     */
    private Task uploadPhoto;

    /**
     * Fill in the profile
     */
    private Task modifyProfile;

    public boolean isUploadAvatarByAvatarVer() {
        return uploadAvatarByAvatarVer;
    }

    public Task getUploadAvatar() {
        return uploadAvatar;
    }

    public Task getRealPerson() {
        return realPerson;
    }

    public Task getVoiceSignature() {
        return voiceSignature;
    }

    public Task getUploadPhoto() {
        return uploadPhoto;
    }

    public Task getModifyProfile() {
        return modifyProfile;
    }

    /**
     * All five task entries share this type. An unset finished flag is false by Java default, so a
     * missing value reads as not done.
     */
    public static class Task {
        /**
         * Task is done
         */
        private boolean finished;

        /**
         * Title
         */
        private String title;

        /**
         * Reward text
         */
        private String reward;

        public boolean isFinished() {
            return finished;
        }

        public String getTitle() {
            return title;
        }

        public String getReward() {
            return reward;
        }
    }
}
