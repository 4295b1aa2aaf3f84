/*
 * Builds one constraint string from a list of decorated expressions. It reads the head's
 * constraintExpr attribute and joins it with " && " to the string built from the tail. The static
 * invoke is the entry point: it wraps the list in a node, decorates it, and calls itself on a
 * thunk for the tail, which becomes the next node's only child. The child accessors and
 * attribute-table overrides let the decorated node reach that one list child.
 */
package react.constraints;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.NodeFactory;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import core.Phead;
import core.Pnull;
import core.Ptail;

/**
 * Joins the constraint expressions of a list of decorated expressions with " && ".
 * If the list is empty, returns "true".
 */
public final class PexprConcatList extends FunctionNode {
	public static final int i_es = 0;
	public static final Class<?>[] childTypes = {
		DecoratedNode.class	};
	public static final int num_local_attrs = Init.count_local__ON__react_constraints_exprConcatList;
	public static final String[] occurs_local = new String[num_local_attrs];
	/**
	 * One slot per child, but nothing fills it here, so the single entry stays null and the list
	 * child receives no inherited attributes.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[1][];

	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];

	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];

	private Object child_es;
	public PexprConcatList(final Object c_es) {
		super();
		this.child_es = c_es;

	}
	@SuppressWarnings({"all", "unchecked"})
	public final ConsCell getChild_es() {
		// The value Util.demand returns is written back into the field before the cast, so later
		// calls reuse it. getChildLazy hands out the field as it is, without demanding it.
		return (ConsCell) (child_es = Util.demand(child_es));
	}
	@Override
	public Object getChild(final int index) {
		switch(index) {
		case 0:
			return getChild_es();
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int index) {
		switch(index) {
		case 0:
			return child_es;
		default:
			return null;
		}
	}
	@Override
	public final int getNumberOfChildren() {
		return 1;
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}

	@Override
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	@Override
	public final int getNumberOfLocalAttrs() { return num_local_attrs; }
	@Override
	public final String getNameOfLocalAttr(final int index) { return occurs_local[index]; }
	@Override
	public String getName() { return "react:constraints:exprConcatList"; }
	public static StringCatter invoke(final Object ce_es) {
try {
	// Decorating gives the list child a DecoratedNode context, which the null, head and tail
	// lookups below all read through.
	final DecoratedNode context = new PexprConcatList(ce_es).decorate();

	// A non-empty list still recurses down to the empty case, so "true" is always the last
	// operand. Heads with strings x and y give "x && " + ("y && " + "true"), that is "x && y &&
	// true", and an empty list gives just "true". Each head must be a DecoratedNode whose
	// constraintExpr is a StringCatter, or the casts fail.
	return (Pnull.invoke(context.childAsIsLazy(PexprConcatList.i_es)).booleanValue()) ? new StringCatter("true") : new StringCatter(((StringCatter)((DecoratedNode)Phead.invoke(context.childAsIsLazy(PexprConcatList.i_es))).synthesized(Init.react_constraints_constraintExpr__ON__react_constraints_Expr)), new StringCatter(new StringCatter(" && "), invoke(new Thunk<Object>(context) {	@Override
public final Object doEval() {
	return Ptail.invoke(this.context.childAsIsLazy(PexprConcatList.i_es));
}	}
))) ;
} catch (final Throwable t) {
  // A failure inside a recursive call is already wrapped once it gets here, so an error deep in a
  // long list comes out nested once for each element visited before it.
  throw new TraceException("Error while evaluating function react:constraints:exprConcatList", t);
}
}
	
	public static final NodeFactory<StringCatter> factory = new Factory();
	public static final class Factory extends NodeFactory<StringCatter> {
		public StringCatter invoke(final Object[] c, final Object[] a) {
			// Only the first child is used; the annotation array a is ignored.
			return PexprConcatList.invoke(c[0]);
		}
	}
}
