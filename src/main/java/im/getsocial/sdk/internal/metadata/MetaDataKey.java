/*
 * Describes a fixed tree of named settings keys, where each key records its own name and an
 * optional parent key. Public constants group the keys into nested holder classes, and their
 * parents are private root keys such as the runtime and push-notification groups. getParents walks
 * a key's parent links to give its full path, so a lookup can descend through nested sections
 * before reading the leaf name.
 */
package im.getsocial.sdk.internal.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MetaDataKey {

	/**
	 * These root keys are private, so outside code can only see them as the parents of the public
	 * leaf keys.
	 */
	private static final MetaDataKey RUNTIME = new MetaDataKey("runtime", null);
	private static final MetaDataKey PUSH_NOTIFICATIONS = new MetaDataKey("pushNotifications", null);

	public static final MetaDataKey APP_ID = new MetaDataKey("appId", null);
	public static final MetaDataKey AUTO_INIT = new MetaDataKey("autoInit", null);
	public static final MetaDataKey DEBUG = new MetaDataKey("debug", null);
	public static final MetaDataKey DISABLE_FACEBOOK_REFERRAL_CHECK = new MetaDataKey("disableFacebookReferralCheck", null);
	public static final MetaDataKey UI_CONFIG = new MetaDataKey("uiConfig", null);

	private final String name;
	private final MetaDataKey parent;

	/**
	 * The parent is fixed here and must already exist, so a chain always ends at a key with a null
	 * parent.
	 */
	public MetaDataKey(String name, MetaDataKey parent) {
		this.name = name;
		this.parent = parent;
	}

	final String getName() {
		return name;
	}

	// Returns the chain of ancestor keys, outermost first.
	final List<MetaDataKey> getParents() {
		// A top-level key has no ancestors, so it gets an empty, unmodifiable list.
		if (parent == null) {
			return Collections.emptyList();
		}

		// The recursion builds the parent's own chain into a new mutable list, then appends the
		// parent last. For ICON this gives [pushNotifications, android].
		List<MetaDataKey> parents = new ArrayList<>(parent.getParents());
		parents.add(parent);

		return parents;
	}

	@Override
	public String toString() {
		// Only the name is printed, so keys with the same name under different parents look the
		// same here.
		return "MetaDataKey{name=" + name + '}';
	}

	public static final class RuntimeKeys {

		public static final MetaDataKey NAME = new MetaDataKey("name", RUNTIME);
		public static final MetaDataKey VERSION = new MetaDataKey("version", RUNTIME);
		public static final MetaDataKey WRAPPER = new MetaDataKey("wrapper", RUNTIME);
	}

	public static final class AndroidKeys {

		/**
		 * This key sits under pushNotifications, so each NotificationKeys entry is two levels
		 * deep. The sibling keys just below hang directly off pushNotifications.
		 */
		private static final MetaDataKey ANDROID = new MetaDataKey("android", PUSH_NOTIFICATIONS);

		public static final MetaDataKey AUTO_REGISTER = new MetaDataKey("autoRegister", PUSH_NOTIFICATIONS);
		public static final MetaDataKey CUSTOM_LISTENER = new MetaDataKey("customListener", PUSH_NOTIFICATIONS);
		public static final MetaDataKey DISABLE = new MetaDataKey("disable", PUSH_NOTIFICATIONS);
		public static final MetaDataKey FOREGROUND = new MetaDataKey("foreground", PUSH_NOTIFICATIONS);

		public static final class NotificationKeys {

			public static final MetaDataKey BACKGROUND_IMAGE = new MetaDataKey("backgroundImage", ANDROID);
			public static final MetaDataKey CHANNEL_DESCRIPTION = new MetaDataKey("channelDescription", ANDROID);
			public static final MetaDataKey CHANNEL_NAME = new MetaDataKey("channelName", ANDROID);
			public static final MetaDataKey ICON = new MetaDataKey("icon", ANDROID);
			public static final MetaDataKey LARGE_ICON = new MetaDataKey("largeIcon", ANDROID);
			public static final MetaDataKey MESSAGE_COLOR = new MetaDataKey("messageColor", ANDROID);
			public static final MetaDataKey TITLE_COLOR = new MetaDataKey("titleColor", ANDROID);
			public static final MetaDataKey COLOR = new MetaDataKey("color", ANDROID);
			public static final MetaDataKey PRIORITY = new MetaDataKey("priority", ANDROID);
		}
	}
}
