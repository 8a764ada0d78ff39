/*
 * Describes a notification's look: the static factory creates it, and the two color setters then
 * change this same instance and return it so calls can be chained. The private constructor leaves
 * the factory as the only way to get one, so both colors stay null until set.
 */
package im.getsocial.sdk.notifications;

/**
 * How a notification looks: its background image and the colors of its title and text.
 */
public final class NotificationCustomization {
    private String backgroundImageConfiguration;
    private String titleColor;
    private String textColor;

    private NotificationCustomization() {
    }

    public static NotificationCustomization withBackgroundImageConfiguration(String backgroundImageConfiguration) {
        final NotificationCustomization customization = new NotificationCustomization();
        customization.backgroundImageConfiguration = backgroundImageConfiguration;
        return customization;
    }

    /**
     * Mutates rather than copies, so everyone holding this customization sees the new color.
     */
    public NotificationCustomization withTitleColor(String titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public NotificationCustomization withTextColor(String textColor) {
        this.textColor = textColor;
        return this;
    }

    public String getBackgroundImageConfiguration() {
        return backgroundImageConfiguration;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
