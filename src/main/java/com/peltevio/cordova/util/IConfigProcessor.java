package com.peltevio.cordova.util;

import com.peltevio.cordova.Access;
import com.peltevio.cordova.AllowNavigation;
import com.peltevio.cordova.ConfigFile;
import com.peltevio.cordova.EditConfig;
import com.peltevio.cordova.Icon;
import com.peltevio.cordova.Preference;
import com.peltevio.cordova.ResourceFile;
import com.peltevio.cordova.Splash;
import com.peltevio.cordova.Version;

import java.io.IOException;
import java.util.List;

/**
 * interface to contain the useful APIs for the Config instance to edit the config.xml
 */
public interface IConfigProcessor {
		/**
		 * Adds a new xml element in the xPath specified
		 * @param xpath the xml xPath for the element desired
		 * @throws IOException
		 */
		public void add(String xpath) throws IOException;
		
		/**
		 * Adds the icon in the config.xml
		 * @param src should be relative to project root, i.e. icons/ios/icon-72.png
		 * @param platform 
		 * @param width the width of the icon in pixels
		 * @param height the height of the icon in pixels
		 * @param density 
		 */
		public void addIcon(String src, String platform, Integer width, Integer height, String density) throws IOException;
		/**
		 * Adds the splash image in the config.xml
		 * @param src should be relative to project root, i.e. icons/ios/splash-72.png
		 * @param platform 
		 * @param width the width of the splash image in pixels
		 * @param height the height of the splash image in pixels
		 * @param density 
		 */
		public void addSplash(String src, String platform, Integer width, Integer height, String density) throws IOException;
		
		/**
		 * Adds the resource in the config.xml
		 * @param src should be relative to project root, i.e. icons/ios/icon-72.png
		 * @param target 
		 * @param platform 
		 */
		public void addResourceFile(String src, String target, String platform) throws IOException;

		/**
		 * Gets the version from the config.xml
		 * @return the version
		 */
		public com.peltevio.cordova.Version getVersion() throws IOException;
		/**
		 * Sets the version for this config
		 * @param version the version short form (i.e 1.2.5)
		 * @param buildString the build string for the version
		 * @param buildInt the build number in integer equals more revisions more hihger must be
		 */
		public void setVersion(String version, String buildString, Integer buildInt) throws IOException;

		/**
		 * Adds the entry for the allow navigation
		 * 
		 * @param href the url to add allow navigation
		 */
		public void addAllowNavigation(String href) throws IOException;
		
		/**
		 * Gets the current entries for the allow navigation preferences
		 * @return the allow navigation entries 
		 */
		public List<AllowNavigation> getAllowNavigation() throws IOException;
		
		/**
		 * Adds an entry for the access preferences
		 * @param origin the origin to allow
		 * @param subdomains the subdomains value
		 * @param browser the browser value
		 */
		public void addAccess(String origin, String subdomains, String browser) throws IOException;
		
		/**
		 * Gets the current defined accesses 
		 * @return the list of access properties
		 */
		public List<Access> getAccess() throws IOException;
		
		/**
		 * Gets the current preferences defined for this config 
		 * @param platform optional filter for the platform, if null all platforms are returned
		 * @return the preferences
		 */
		public List<Preference> getPreferences(String platform) throws IOException;
		/**
		 * Add a the preference to the default config namespace and optionally in a especial platform
		 * @param platform optional platform to set the property for
		 * @param name the preference name
		 * @param value the preference value to set
		 */
		public void addPreference(String name, String value, String platform) throws IOException;
		
		/**
		 * Adds a config-file entry to the config.xml. Here parent comes first and target third,
		 * unlike addEditConfig where target is first. All five parameters are Strings, so a
		 * swapped argument still compiles.
		 */
		public void addConfigFile(String parent,String name, String target, String mode, String platform) throws IOException;
		
		
		/**
		 * Gets the edit-config entries matching the given target. This getter filters by target,
		 * not by platform as getPreferences, getIcons and getSplashs do.
		 */
		public List<EditConfig> getEditConfig(String target) throws IOException;
		
	

		/**
		 * Adds an edit-config entry to the config.xml. The order is target, attribute, parent,
		 * mode, platform, which differs from addConfigFile. Check each position when moving a call
		 * from one method to the other.
		 */
		public void addEditConfig(String target, String attribute, String parent, String mode, String platform) throws IOException;
		
		/**
		 * Gets the config-file entries matching the given target. Like getEditConfig, it filters
		 * by target rather than by platform.
		 */
		public List<ConfigFile> getConfigFile(String target) throws IOException;
		
		/**
		 * Returns the current splash definitions
		 * @param platform optional filter for the platform, if null all platforms are returned
		 * @return the splash nodes
		 */
		public List<Splash> getSplashs(String platform)  throws IOException;
		
		/**
		 * Returns the current icons defined
		 * @param platform optional filter for the platform, if null all platforms are returned
		 * @return the icon objects
		 */
		public List<Icon> getIcons(String platform)  throws IOException;
		
		/**
		 * Returns the current resource defined
		 * @param platform optional filter for the platform, if null all platforms are returned
		 * @return the resource objects
		 */
		public List<ResourceFile> getResourceFile(String platform)  throws IOException;

		/**
		 * Gets the name for this config file
		 * @return the name defined
		 */
		public String getName() throws IOException;
		/**
		 * Sets the name
		 * @param name the name to set 
		 */
		public void setName(String name) throws IOException;
		/**
		 * Sets the description for this config 
		 * @param description
		 */
		public void setDescription(String description) throws IOException;
		/**
		 * Gets the description of this config file
		 * @return the description or null if it's not defined
		 */
		public String getDescription() throws IOException;
		
		

		/**
		 * Gets the href value of the config file
		 * @return the href defined for this config
		 */
		public String getAuthorHref() throws IOException;
		/**
		 * Gets the email defined for the author 
		 * @return the email or null is not defined
		 */
		public String getAuthorEmail() throws IOException;
		/**
		 * Gets the name of the author
		 * @return the name of the author or null if is not defined
		 */
		public String getAuthorName() throws IOException;
		
		/**
		 * Sets the email of the author
		 * @param email the email to set
		 */
		public void setAuthorEmail(String email) throws IOException;
		/**
		 * Sets the name of the author
		 * @param name the name of the author
		 */
		public void setAuthorName(String name) throws IOException;
		/**
		 * Sets the href of the author
		 * @param href the href to set
		 */
		public void setAuthorHref(String href) throws IOException;
}
