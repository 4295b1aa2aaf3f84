/*
 * Derives a program name from a file path. It removes everything up to the last slash or
 * backslash, drops double quotes, and then cuts the last extension; removing the quotes keeps the
 * name from ending a C string early.
 */
package react.bin;

import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

/** Function react:bin:findProgramName: the name of a file without its folders and its extension; it is pasted into a C string. */
public final class PfindProgramName extends FunctionNode {
	public static final int i_path = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_path;
	public PfindProgramName(final Object c_path) {
		this.child_path = c_path;
	}
	/**
	 * Forces the lazy path once and caches the forced value.
	 */
	public final StringCatter getChild_path() { return (StringCatter) (child_path = Util.demand(child_path)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_path();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_path;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:bin:findProgramName"; }
	public static StringCatter invoke(final Object c_path) {
		try {
			final DecoratedNode context = new PfindProgramName(c_path).decorate();
			// The greedy .* reaches the last separator, so "src/a\\b.prog.rx" becomes "b.prog.rx".
			// Quotes are removed after the folders are stripped.
			final String name = context.childAsIs(i_path).toString().replaceAll(".*[/\\\\]", "").replace("\"", "");
			// Requiring a dot after position 0 keeps a name like ".rc" whole. Using lastIndexOf
			// removes only the final extension, so "b.prog.rx" gives "b.prog"; a name with no dot
			// is unchanged.
			return new StringCatter(name.indexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name);
		} catch (final Throwable t) {
			// Any failure is rethrown wrapped with this function's name.
			throw new TraceException("Error while evaluating function react:bin:findProgramName", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public final StringCatter invoke(final Object[] c, final Object[] a) {
			// Uses c[0] as the path and ignores the annotations.
			return PfindProgramName.invoke(c[0]);
		}
	}
}
