/*
 * Prints what ComponentInfo reports for a resource named on the command line.
 */
import de.drariren.CompInfo.ComponentInfo;

public class ShowComponentInfo
{
	public static void main(String[] args)
	{
		// At least one argument is required; fewer than three use only the first, and any beyond
		// the third are ignored.
		ComponentInfo info = args.length < 3 ? new ComponentInfo(args[0]) : new ComponentInfo(args[0], args[1], args[2]);
		System.out.println("name:     " + info.getComponentName());
		System.out.println("version:  " + info.getComponentVersion());
		System.out.println("revision: " + info.getComponentRevision());
		System.out.println("built:    " + info.getComponentBuildTime());
		System.out.println("has version: " + info.hasComponentVersion());
	}
}
