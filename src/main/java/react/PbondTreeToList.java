/*
 * Turns a fragment bond tree into a lazily built list by walking its cons chain. invoke decorates
 * a fresh node around the argument and matches on that decorated child. A cons node becomes one
 * element, namely the argument tree undecorated, and the tail is a recursive invoke on the cons
 * node's third child. A nil node ends the list. For cons(a, b, cons(c, d, nil)) the result is the
 * whole tree followed by the inner cons subtree. A node that matches neither case is followed
 * through its forward, and one that cannot forward yields an error value.
 */
package react;

import common.ConsCell;
import common.DecoratedNode;
import common.FunctionNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.PatternLazy;
import common.StringCatter;
import common.Thunk;
import common.Util;
import common.exceptions.TraceException;

import core.Pcons;
import core.Perror;
import core.Pnil;

public final class PbondTreeToList extends FunctionNode {
	
	public static final int i_fb = 0;
	public static final Class<?> [] childTypes = new Class[] {NFragmentBondTree.class};
	public static final int num_local_attrs = Init.count_local__ON__react_bondTreeToList;
	public static final String [] occurs_local = new String[num_local_attrs];
	
	
	public static final Lazy [][] childInheritedAttributes = new Lazy[1][];
	public static final Lazy [] localAttributes = new Lazy[num_local_attrs];
	public static final Lazy [][] localInheritedAttributes = new Lazy[num_local_attrs][];
	static {
		// The child's inherited table is allocated but left empty, so the argument tree receives
		// no inherited equations from this function.
		childInheritedAttributes[i_fb] = new Lazy[NFragmentBondTree.num_inh_attrs];
		
	}
	public PbondTreeToList(final Object c_fb) {
		this.child_fb = c_fb;
	}
	private Object child_fb;
	public final NFragmentBondTree getChild_fb() {
		this.child_fb = Util.demand(this.child_fb);
		return (NFragmentBondTree) this.child_fb;
	}
	public Object getChild(final int index) {
		switch (index) {
			case 0: {
				return this.getChild_fb();
			}
			default: return null;
		}
		
	}
	public Object getChildLazy(final int index) {
		switch (index) {
			case 0: {
				return this.child_fb;
			}
			default: return null;
		}
		
	}
	public final int getNumberOfChildren() {
		return 1;
	}
	
	public Lazy[] getLocalInheritedAttributes(final int key) {
		return localInheritedAttributes[key];
	}
	public Lazy[] getChildInheritedAttributes(final int key) {
		return childInheritedAttributes[key];
	}
	public Lazy getLocal(final int key) {
		return localAttributes[key];
	}
	public final int getNumberOfLocalAttrs() {
		return num_local_attrs;
	}
	public final String getNameOfLocalAttr(final int index) {
		return occurs_local[index];
	}
	
	public String getName() {
		return "react:bondTreeToList";
	}
	/**
	 * Any throwable raised while matching or building the head is rethrown wrapped in a
	 * TraceException that names this function.
	 */
	public static ConsCell invoke(final Object c_fb) {
		try {
			final DecoratedNode context = (new PbondTreeToList(c_fb)).decorate();
			
			return 
				new PatternLazy<DecoratedNode, ConsCell>() {
					public final ConsCell eval(final DecoratedNode context, DecoratedNode scrutineeIter) {
						// The loop repeats only after stepping to a forward. Each match case
						// returns on its first pass.
						loop: while (true) {
							final DecoratedNode scrutinee = scrutineeIter;
							final Node scrutineeNode = scrutinee.undecorate();
					
							if (scrutineeNode instanceof PbondTreeCons) {
								// Decorating child 2, the rest of the chain, is deferred until the
								// tail is actually demanded.
								Thunk<Object> restScrutinee = new Thunk<Object>(context) { public final Object doEval() { return scrutinee.childDecorated(2); } };
						
								return  (ConsCell) new Thunk<Object>(context) { public final Object doEval() { 
									Thunk<Object> rest = (new Thunk<Object>(context) {public final Object doEval() { return (DecoratedNode) restScrutinee.eval(); } });
								
									// The head is the function's own argument. It is not the
									// forwarded scrutinee and not a single bond. The tail thunk
									// means the recursive call runs only when someone reads the
									// tail, so long trees are not walked eagerly.
									return Pcons.invoke(Thunk.transformUndecorate(context.childDecoratedLazy(i_fb)), new Thunk<Object> (context) {  public final Object doEval() { return PbondTreeToList.invoke(Thunk.transformUndecorate(rest)); } });
						}
					}.eval(); 
							}
							if (scrutineeNode instanceof PbondTreeNil) {
								return Pnil.invoke();
							}							
										
							  
							// A node that matched no case and cannot forward produces the Perror
							// value with the match-failure message, instead of looping forever.
							if (!scrutineeIter.undecorate().hasForward()) { return (ConsCell) Perror.invoke((new StringCatter("Error: pattern match failed at react 'FragmentTree.sv', 397, 9\n"))); }
							scrutineeIter = scrutineeIter.forward();
						} // end loop 
					}
				}
			.eval(context, context.childDecorated(PbondTreeToList.i_fb));
		} catch (final Throwable t) { throw new TraceException("Error while evaluating function react:bondTreeToList", t); }
	}
	
	public static final NodeFactory<ConsCell> factory = new Factory();

	public static final class Factory extends NodeFactory<ConsCell> {
		public Factory() {}
		/**
		 * The function takes no annotations, so only child[0] is passed to invoke.
		 */
		public ConsCell invoke(final Object[] child, final Object[] namedNotApplicable) {
			return PbondTreeToList.invoke(child[0]);
		}
	}
}
