/*
 * Represents an empty constraint: a node with no children that never forwards and whose attributes
 * are all constants. It renders as the literal true, reports no errors, contributes no constraint
 * expressions and yields an empty string for transdcls. Appending or concatenating these values
 * with a sibling's, as the conjunction node does, therefore leaves the sibling's errors, lists and
 * strings unchanged.
 */
package react.constraints;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.exceptions.SilverInternalError;

import core.Pnil;

import react.CAerrors;

public final class PemptyExpr extends NExpr {
	
	
	public static final Class<?>[] childTypes = {
		};
	
	public PemptyExpr(final Object core_location) {
		super(core_location);
	}
	
	@Override
	public Object getChild(final int c) {
		// No child index is valid, so every call returns null.
		switch (c) {
		default:
			return null;
		}
	}
	@Override
	public Object getChildLazy(final int c) {
		switch (c) {
		default:
			return null;
		}
	}
	
	@Override
	public final int getNumberOfChildren() {
		return 0;
	}
	
	
	public static final int num_local_attrs = Init.count_local__ON__react_constraints_emptyExpr;
	public static final String[] occurs_local = new String[num_local_attrs];
	
	@Override
	public final String getNameOfLocalAttr(final int a) {
		return occurs_local[a];
	}
	@Override
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	
	public static final Lazy[] forwardInheritedAttributes = new Lazy[NExpr.num_inh_attrs];
	public static final Lazy[] synthesizedAttributes = new Lazy[NExpr.num_syn_attrs];
	
	@Override
	public Lazy getForwardInheritedAttributes(final int index) {
		return forwardInheritedAttributes[index];
	}
	@Override
	public Lazy getSynthesized(final int index) {
		return synthesizedAttributes[index];
	}
	@Override
	public Lazy[] getLocalInheritedAttributes(final int a) {
		return localInheritedAttributes[a];
	}
	@Override
	public Lazy[] getChildInheritedAttributes(final int c) {
		return childInheritedAttributes[c];
	}
	
	/**
	 * Zero rows, since there are no children to pass inherited attributes to.
	 */
	public static final Lazy[][] childInheritedAttributes = new Lazy[0][];
	
	public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
	@Override
	public Lazy getLocal(final int i) {
		return localAttributes[i];
	}
	public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
	
	
	
	@Override
	public boolean hasForward() {
		return false;
	}
	
	@Override
	public Node evalForward(final DecoratedNode context) {
		// Only reached if a caller asks for a forward despite hasForward returning false.
		throw new SilverInternalError("Production react:constraints:emptyExpr erroneously claimed to forward");
	}
	
	@Override
	public String getName() {
		return "react:constraints:emptyExpr";
	}
	
	
	public static final NodeFactory<PemptyExpr> factory = new Factory();
	
	public static final class Factory extends NodeFactory<PemptyExpr> {
		@Override
		public PemptyExpr invoke(final Object[] children, final Object[] annotations) {
			// The child array is ignored; only the first annotation, the location, is used.
			return new PemptyExpr(annotations[0]);
		}
	}
	static void initProductionAttributeDefinitions() {
		
		// Renders as "true". Inside a conjunction with a sibling rendering "x > 1" the text
		// becomes "(true && x > 1)", which has the same truth value as the sibling alone.
		synthesizedAttributes[Init.react_constraints_constraintExpr__ON__react_constraints_Expr] = new Lazy() { @Override
		public final Object eval(final DecoratedNode context) {
			return
				new StringCatter("true");
		}
		};
		// Base is the empty list; the null check keeps any collection attribute already registered
		// in this slot.
		if (synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr] == null) {
			synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr] = new CAerrors(Init.react_errors__ON__react_constraints_Expr);
		}((CollectionAttribute)synthesizedAttributes[Init.react_errors__ON__react_constraints_Expr]).setBase(new Lazy() { @Override
		public final Object eval(final DecoratedNode context) {
			return
				Pnil.invoke();
		}
		});
		// Empty list, so appending it to a sibling's list leaves that list as it was.
		synthesizedAttributes[Init.react_constraints_constraintExprs__ON__react_constraints_Expr] = new Lazy() { @Override
		public final Object eval(final DecoratedNode context) {
			return
				Pnil.invoke();
		}
		};
		// Empty string, so joining it with a sibling's string leaves that string unchanged.
		synthesizedAttributes[Init.react_transdcls__ON__react_constraints_Expr] = new Lazy() { @Override
		public final Object eval(final DecoratedNode context) {
			return
				new StringCatter("");
		}
		};
	}
}
