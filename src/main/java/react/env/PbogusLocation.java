/*
 * Returns a placeholder location for nodes with no source position: file name "??" and -1 for all
 * six numeric arguments. As a function with no children, it has empty tables, and both child
 * accessors return null for any index.
 */
package react.env;

import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.exceptions.TraceException;

import core.NLocation;
import core.Ploc;

/** Function react:env:bogusLocation: the location of what the program made up, not read from a file. */
public final class PbogusLocation extends FunctionNode {
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * Zero rows, because there are no children.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	public PbogusLocation() {
	}
	public Object getChild(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 0; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:env:bogusLocation"; }
	public static NLocation invoke() {
		try {
			// A new location is built on each call.
			return new Ploc(new StringCatter("??"), -1, -1, -1, -1, -1, -1);
		} catch (final Throwable t) {
			// Any failure is wrapped with the function's name, so it can be traced.
			throw new TraceException("Error while evaluating function react:env:bogusLocation", t);
		}
	}
	public static final NodeFactory<NLocation> factory = new Factory();
	public static final class Factory extends NodeFactory<NLocation> {
		/**
		 * Both arrays are ignored, since the function takes no arguments.
		 */
		public final NLocation invoke(final Object[] c, final Object[] a) {
			return PbogusLocation.invoke();
		}
	}
}
