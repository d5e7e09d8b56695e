/*
 * Checks ComponentInfo against resources on the test classpath. A properties resource should
 * supply name, version, revision and build time, and an absent resource should yield the UNKNOWN_
 * constants. Group and artifact arguments should fill in only the values the resource lacks. The
 * thread's context class loader should be consulted before any other. Each test builds fresh
 * instances, and the class-loader test swaps the context loader and then restores it.
 */
package de.drariren.CompInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.junit.Test;

public class ComponentInfoTest
{
	@Test
	public void componentFileGivesItsFourValues()
	{
		ComponentInfo info = new ComponentInfo("test-component.properties");
		assertEquals("testComponent", info.getComponentName());
		assertEquals("1.2.3", info.getComponentVersion());
		assertEquals("abc123", info.getComponentRevision());
		assertEquals("2026-01-01", info.getComponentBuildTime());
	}

	@Test
	public void missingFileGivesUnknownConstants()
	{
		ComponentInfo info = new ComponentInfo("missing.properties");
		assertEquals(ComponentInfo.UNKNOWN_COMP_NAME, info.getComponentName());
		assertEquals(ComponentInfo.UNKNOWN_COMP_VERSION, info.getComponentVersion());
		assertEquals(ComponentInfo.UNKNOWN_COMP_REVISION, info.getComponentRevision());
		assertEquals(ComponentInfo.UNKNOWN_COMP_BUILDTIME, info.getComponentBuildTime());
	}

	@Test
	public void pomPropertiesFillVersionAndNameUnlessTheComponentFileHasThem()
	{
		// The resource is absent, so version 2.0 and the name can only come from the group and
		// artifact arguments.
		ComponentInfo fromPom = new ComponentInfo("missing.properties", "test.group", "test-artifact");
		assertEquals("2.0", fromPom.getComponentVersion());
		assertEquals("test-artifact", fromPom.getComponentName());
		ComponentInfo both = new ComponentInfo("test-component.properties", "test.group", "test-artifact");
		assertEquals("1.2.3", both.getComponentVersion());
		assertEquals("testComponent", both.getComponentName());
	}

	@SuppressWarnings("deprecation")
	@Test
	public void hasComponentVersionOnlyForARealVersion()
	{
		assertTrue(new ComponentInfo("test-component.properties").hasComponentVersion());
		assertFalse(new ComponentInfo("marker-version.properties").hasComponentVersion());
		assertFalse(new ComponentInfo().hasComponentVersion());
	}

	@Test
	public void contextClassLoaderIsAskedFirst()
	{
		// With a null parent only the bootstrap loader is behind it, so it finds no test resource
		// and lookup must fall back to another loader.
		ClassLoader findsNothing = new ClassLoader(null)
		{
		};
		ClassLoader hasOwnCopy = new ClassLoader(null)
		{
			@Override
			public InputStream getResourceAsStream(String name)
			{
				// Returns the same content for any name, so a matching result proves this loader's
				// stream was the one read.
				return new ByteArrayInputStream("componentName=fromContextLoader".getBytes());
			}
		};
		Thread thread = Thread.currentThread();
		ClassLoader original = thread.getContextClassLoader();
		try
		{
			thread.setContextClassLoader(findsNothing);
			assertEquals("testComponent", new ComponentInfo("test-component.properties").getComponentName());
			thread.setContextClassLoader(hasOwnCopy);
			assertEquals("fromContextLoader", new ComponentInfo("test-component.properties").getComponentName());
		}
		finally
		{
			// Restores the original loader so later tests on the same thread are unaffected.
			thread.setContextClassLoader(original);
		}
	}
}
