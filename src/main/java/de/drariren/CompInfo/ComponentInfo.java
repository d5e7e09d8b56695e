/*
 * Reads component metadata from classpath properties resources into one shared Properties object
 * and exposes it through getters with fallback values. Constructors load a component file and
 * optionally a Maven pom.properties for a group and artifact. Getters prefer component keys, then
 * Maven keys for version and name, then the unknown-marker constants.
 */
package de.drariren.CompInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ComponentInfo
{
	private static final String COMP_VERSION = "componentVersion";

	private static final String COMP_NAME = "componentName";

	private static final String COMP_REVISION = "componentRevision";

	private static final String COMP_BUILDTIME = "componentBuildTime";

	private static final String MAVEN_VERSION = "version";

	private static final String MAVEN_NAME = "artifactId";

	public static final String UNKNOWN_COMP_VERSION = "unknownComponentVersion";

	public static final String UNKNOWN_COMP_NAME = "unknownComponentName";

	public static final String UNKNOWN_COMP_REVISION = "unknownComponentRevision";

	public static final String UNKNOWN_COMP_BUILDTIME = "unknownComponentBuildTime";

	/**
	 * Shared by all loads; if every resource is missing it stays empty and each getter returns its
	 * unknown marker.
	 */
	private Properties prop = new Properties();

	@Deprecated
	public ComponentInfo()
	{
	}

	public ComponentInfo(String componentFileName)
	{
		loadComponentInfo(componentFileName);
	}

	public ComponentInfo(String componentFileName, String mavenGroupId, String mavenArtifactId)
	{
		loadComponentInfo(componentFileName);
		// Runs after the component file, so pom.properties values replace any same-named keys
		// already loaded.
		loadMavenProperties(mavenGroupId, mavenArtifactId);
	}

	private void loadComponentInfo(String componentFileName)
	{
		loadResourceIntoProperies(componentFileName);
	}

	private void loadMavenProperties(String mavenGroupId, String mavenArtifactId)
	{
		loadResourceIntoProperies("META-INF/maven/" + mavenGroupId + "/" + mavenArtifactId + "/pom.properties");
	}

	private void loadResourceIntoProperies(String resourceFileName)
	{
		try (InputStream is = getResourceAsStream(resourceFileName))
		{
			// A missing resource gives null and is skipped silently; read errors are only printed,
			// keeping whatever was loaded.
			if (is != null)
			{
				prop.load(is);
			}

		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public String getComponentVersion()
	{
		// Example: with no componentVersion but a pom version of 1.2, this returns 1.2; with
		// neither, the unknown marker.
		return prop.getProperty(COMP_VERSION, prop.getProperty(MAVEN_VERSION, UNKNOWN_COMP_VERSION));
	}

	public boolean hasComponentVersion()
	{
		// Compares case-insensitively, so a stored value equal to the marker in any letter case
		// also counts as absent.
		return !UNKNOWN_COMP_VERSION.equalsIgnoreCase(getComponentVersion());
	}

	public String getComponentName()
	{
		return prop.getProperty(COMP_NAME, prop.getProperty(MAVEN_NAME, UNKNOWN_COMP_NAME));
	}

	public String getComponentRevision()
	{
		return prop.getProperty(COMP_REVISION, UNKNOWN_COMP_REVISION);
	}

	public String getComponentBuildTime()
	{
		return prop.getProperty(COMP_BUILDTIME, UNKNOWN_COMP_BUILDTIME);
	}

	private InputStream getResourceAsStream(String resourceName)
	{
		InputStream result = null;
		// The context class loader is tried first; this class's own loader is the fallback when
		// that loader is absent or does not find the resource.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader != null)
		{
			result = loader.getResourceAsStream(resourceName);
		}
		if (result == null)
		{
			result = this.getClass().getClassLoader().getResourceAsStream(resourceName);
		}
		return result;
	}

}
