/*
 * Renders a message list as one string, one line per message, joined by "\n" with no trailing
 * newline. Each line is the location's printout, then ": Error: " for a Perr or ": Warning: " for
 * any other message, then the text. It recurses on the tail, so lines keep list order, and stack
 * depth grows with list length.
 */
package react.env;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Util;
import common.exceptions.TraceException;

import core.NLocation;

/** Function react:env:foldMessages: one line "file:line:column: Error: text" (or Warning) per message, in order. */
public final class PfoldMessages extends FunctionNode {
	public static final int i_msgs = 0;
	public static final int num_local_attrs = 0;
	public static final String[] occurs_local = new String[num_local_attrs];
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	private Object child_msgs;
	public PfoldMessages(final Object c_msgs) {
		this.child_msgs = c_msgs;
	}
	public final ConsCell getChild_msgs() { return (ConsCell) (child_msgs = Util.demand(child_msgs)); }
	public Object getChild(final int index) {
		switch (index) {
		case 0: return getChild_msgs();
		default: return null;
		}
	}
	public Object getChildLazy(final int index) {
		switch (index) {
		case 0: return child_msgs;
		default: return null;
		}
	}
	public final int getNumberOfChildren() { return 1; }
	public final Lazy[] getLocalInheritedAttributes(final int key) { return localInheritedAttributes[key]; }
	public final Lazy[] getChildInheritedAttributes(final int key) { return childInheritedAttributes[key]; }
	public final Lazy getLocal(final int key) { return localAttributes[key]; }
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	public final String getName() { return "react:env:foldMessages"; }
	public static StringCatter invoke(final Object c_msgs) {
		try {
			final DecoratedNode context = new PfoldMessages(c_msgs).decorate();
			final ConsCell msgs = (ConsCell) context.childAsIs(i_msgs);
			// Reached at the start only for an empty list; non-empty lists stop one step earlier,
			// at the tail check below.
			if (msgs.nil()) {
				return new StringCatter("");
			}
			// Children are read by index: 0 is the location and 1 is the text, as Perr and Pwrn
			// both lay them out.
			final NMessage m = (NMessage) msgs.head();
			// The location is decorated under this call's context with no inherited attributes,
			// just to read printout. Example: a Perr whose location prints "a.rxn:3:7", with text
			// "bad", gives "a.rxn:3:7: Error: bad".
			final StringCatter line = new StringCatter(new StringCatter((StringCatter) ((NLocation) m.getChild(0)).decorate(context, (Lazy[]) null).synthesized(Init.react_env_printout__ON__core_Location), new StringCatter(m instanceof Perr ? ": Error: " : ": Warning: ")), (StringCatter) m.getChild(1));
			// Example: messages L1, L2 give L1 + "\n" + L2. A last message returns its line alone,
			// which keeps a newline off the end.
			return msgs.tail().nil() ? line : new StringCatter(line, new StringCatter(new StringCatter("\n"), invoke(msgs.tail())));
		} catch (final Throwable t) {
			throw new TraceException("Error while evaluating function react:env:foldMessages", t);
		}
	}
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public final StringCatter invoke(final Object[] c, final Object[] a) {
			// The message list is c[0]; annotations are ignored.
			return PfoldMessages.invoke(c[0]);
		}
	}
}
