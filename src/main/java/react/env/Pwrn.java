/*
 * Holds one warning as a location child and a text child, kept unforced until a typed getter
 * demands them. It has no attributes of its own. PfoldMessages labels every non-Perr message ":
 * Warning: ". PshouldStopCompilation never returns true because of it, so warnings alone let
 * compilation continue.
 */
package react.env;

import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.SilverInternalError;

import core.NLocation;

/** Production react:env:wrn. A warning: it is printed, and the compilation goes on. */
public final class Pwrn extends NMessage {
	/**
	 * The location must stay at 0 and the text at 1, because PfoldMessages reads them through
	 * getChild by those numbers.
	 */
	public static final int i_loc = 0;
	public static final int i_msg = 1;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * With NMessage.num_syn_attrs at 0, this table has no slots.
	 */
	public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[2][];
	static {
		// The location is the only child with a row; the text is a plain string.
		childInheritedAttributes[i_loc] = new Lazy[NLocation.num_inh_attrs];
	}
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_loc;
	private Object child_msg;
	public Pwrn(final Object c_loc, final Object c_msg) {
		this.child_loc = c_loc;
		this.child_msg = c_msg;
	}
	/**
	 * The forced value overwrites the field, so a thunk is evaluated once.
	 */
	public final NLocation getChild_loc() { return (NLocation) (child_loc = Util.demand(child_loc)); }
	public final StringCatter getChild_msg() { return (StringCatter) (child_msg = Util.demand(child_msg)); }
	/**
	 * Forces the child asked for; indices other than 0 and 1 give null.
	 */
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_loc();
		case 1: return getChild_msg();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_loc;
		case 1: return child_msg;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 2; }
	public final Lazy getSynthesized(final int index) { return synthesizedAttributes[index]; }
	public final boolean hasForward() { return false; }
	/**
	 * A warning never forwards, so this call is an internal error.
	 */
	public final Node evalForward(final DecoratedNode context) { throw new SilverInternalError("Production react:env:wrn erroneously claimed to forward"); }
	public final Lazy getForwardInheritedAttributes(final int index) { return null; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:env:wrn"; }
	public static final NodeFactory<Pwrn> factory = new Factory();
	public static final class Factory extends NodeFactory<Pwrn> {
		public final Pwrn invoke(final Object[] c, final Object[] a) {
			// Children come from c in order loc, msg; annotations are ignored.
			return new Pwrn(c[0], c[1]);
		}
	}
}
