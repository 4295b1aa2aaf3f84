/*
 * Represents an increase-bond transformation with eight terminal children, of which the attribute
 * definitions read only `n1` and `n2`. Both atom labels, and the bond between them, are looked up
 * in the inherited `env`; the lookups feed a translation line that calls `increaseBO`, and a chain
 * of error checks. The transformation also reports zero charge and unpaired-electron changes and a
 * valency change of 1 for each atom. As with other productions, the definitions sit in static
 * tables shared by all instances and filled once by `initProductionAttributeDefinitions`, while
 * children are demanded lazily through the getters.
 */
package react;

import common.CollectionAttribute;
import common.DecoratedNode;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.StringCatter;
import common.TerminalRecord;
import common.Thunk;
import common.Util;
import common.exceptions.SilverInternalError;

public final class PincreasebondTransformation extends NTransformation {

  /**
   * Child positions, which match constructor order and `children[0..7]` in the factory; the
   * attributes read only `n1` (4) and `n2` (6).
   */
  public static final int i__G_7 = 0;
  public static final int i__G_6 = 1;
  public static final int i__G_5 = 2;
  public static final int i__G_4 = 3;
  public static final int i_n1 = 4;
  public static final int i__G_2 = 5;
  public static final int i_n2 = 6;
  public static final int i__G_0 = 7;
  public static final Class<?> [] childTypes = new Class<?> [] {
     TerminalRecord.class,
     TerminalRecord.class,
     TerminalRecord.class,
     TerminalRecord.class,
     TerminalRecord.class,
     TerminalRecord.class,
     TerminalRecord.class,
     TerminalRecord.class
  };
  /**
   * The local attribute count comes from `Init`, and it sizes the three local tables below.
   */
  public static final int num_local_attrs = Init.count_local__ON__react_increasebondTransformation;
  public static final String[] occurs_local = new String[PincreasebondTransformation.num_local_attrs];
  /**
   * These tables are shared by every instance, and an entry is null until
   * `initProductionAttributeDefinitions` fills it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NTransformation.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NTransformation.num_syn_attrs];
  /**
   * There is one slot per child (8), and this file assigns none of them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[8][];
  public static final Lazy[] localAttributes = new Lazy[PincreasebondTransformation.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PincreasebondTransformation.num_local_attrs][];

/**
 * Each child field holds either a value or a deferred value; a getter replaces it with the
 * demanded result.
 */
private Object child__G_7;
private Object child__G_6;
private Object child__G_5;
private Object child__G_4;
private Object child_n1;
private Object child__G_2;
private Object child_n2;
private Object child__G_0;

/**
 * Stores children unevaluated, in the same order as the index constants; the location goes to the
 * superclass.
 */
public PincreasebondTransformation(final Object c__G_7, final Object c__G_6, final Object c__G_5, final Object c__G_4, final Object c_n1, final Object c__G_2, final Object c_n2, final Object c__G_0, final Object anno_core_location) {
	super(anno_core_location);
	this.child__G_7 = c__G_7;
	this.child__G_6 = c__G_6;
	this.child__G_5 = c__G_5;
	this.child__G_4 = c__G_4;
	this.child_n1 = c_n1;
	this.child__G_2 = c__G_2;
	this.child_n2 = c_n2;
	this.child__G_0 = c__G_0;
}

/**
 * Demands and caches the child, then casts it; the cast throws if the value is not a
 * `TerminalRecord`.
 */
public final TerminalRecord getChild__G_7() {
    this.child__G_7 = Util.demand(this.child__G_7);
    return (TerminalRecord)this.child__G_7;
  }

public final TerminalRecord getChild__G_6() {
    this.child__G_6 = Util.demand(this.child__G_6);
    return (TerminalRecord)this.child__G_6;
  }

public final TerminalRecord getChild__G_5() {
    this.child__G_5 = Util.demand(this.child__G_5);
    return (TerminalRecord)this.child__G_5;
  }

public final TerminalRecord getChild__G_4() {
    this.child__G_4 = Util.demand(this.child__G_4);
    return (TerminalRecord)this.child__G_4;
  }

public final TerminalRecord getChild_n1() {
    this.child_n1 = Util.demand(this.child_n1);
    return (TerminalRecord)this.child_n1;
  }

public final TerminalRecord getChild__G_2() {
    this.child__G_2 = Util.demand(this.child__G_2);
    return (TerminalRecord)this.child__G_2;
  }

public final TerminalRecord getChild_n2() {
    this.child_n2 = Util.demand(this.child_n2);
    return (TerminalRecord)this.child_n2;
  }

public final TerminalRecord getChild__G_0() {
    this.child__G_0 = Util.demand(this.child__G_0);
    return (TerminalRecord)this.child__G_0;
  }

/**
 * Forces the selected child, or returns null for any index outside 0..7.
 */
@Override
  public Object getChild(final int index) {
    switch (index) {
      case i__G_7:
        return getChild__G_7();
      case i__G_6:
        return getChild__G_6();
      case i__G_5:
        return getChild__G_5();
      case i__G_4:
        return getChild__G_4();
      case i_n1:
        return getChild_n1();
      case i__G_2:
        return getChild__G_2();
      case i_n2:
        return getChild_n2();
      case i__G_0:
        return getChild__G_0();
      default:
        return null;
    }
  }

/**
 * Returns the stored child without forcing it, so it may still be unevaluated.
 */
@Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i__G_7:
        return this.child__G_7;
      case i__G_6:
        return this.child__G_6;
      case i__G_5:
        return this.child__G_5;
      case i__G_4:
        return this.child__G_4;
      case i_n1:
        return this.child_n1;
      case i__G_2:
        return this.child__G_2;
      case i_n2:
        return this.child_n2;
      case i__G_0:
        return this.child__G_0;
      default:
        return null;
    }
  }

public final int getNumberOfChildren() {
    return 8;
  }

/**
 * Indices are `Init` slots, and a slot not defined below returns null.
 */
@Override
  public Lazy getSynthesized(final int index) {
    return PincreasebondTransformation.synthesizedAttributes[index];
  }

@Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PincreasebondTransformation.localInheritedAttributes[key];
  }

@Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PincreasebondTransformation.childInheritedAttributes[key];
  }

/**
 * Because this returns false, `evalForward` is not expected to run, and it throws if called.
 */
public boolean hasForward() {
    return false;
  }

public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production react:increasebondTransformation erroneously claimed to forward");
  }

@Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PincreasebondTransformation.forwardInheritedAttributes[index];
  }

@Override
  public Lazy getLocal(final int key) {
    return PincreasebondTransformation.localAttributes[key];
  }

public final int getNumberOfLocalAttrs() {
    return PincreasebondTransformation.num_local_attrs;
  }

public final String getNameOfLocalAttr(final int index) {
    return PincreasebondTransformation.occurs_local[index];
  }

@Override
  public String getName() {
    return "react:increasebondTransformation";
  }

/**
 * Must run before any node of this production is decorated. Locals `atype1`, `atype2` and `bOrder`
 * are each computed lazily, once per decorated node, and are shared by the translation and error
 * definitions.
 */
static void initProductionAttributeDefinitions() {
    PincreasebondTransformation.synthesizedAttributes[Init.react_translation__ON__react_Transformation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Takes the first atom found for each label and reads its `translatedLabel`. For example,
        // reaction type "r" with translated labels "a1" and "a2" gives "   r.increaseBO(a1,a2, 1
        // );\n" (three leading spaces). This relies on both lookups being non-empty, which the
        // error checks test for.
        return new StringCatter(new StringCatter("   "), new StringCatter((StringCatter)context.inherited(Init.react_reactionType__ON__react_Transformation), new StringCatter(new StringCatter(".increaseBO("), new StringCatter((StringCatter)((DecoratedNode)core.Phead.invoke(context.localAsIsLazy(Init.atype1__ON__react_increasebondTransformation))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree), new StringCatter(new StringCatter(","), new StringCatter((StringCatter)((DecoratedNode)core.Phead.invoke(context.localAsIsLazy(Init.atype2__ON__react_increasebondTransformation))).synthesized(Init.react_translatedLabel__ON__react_FragmentTree), new StringCatter(", 1 );\n")))))));
}
    };
    PincreasebondTransformation.localAttributes[Init.atype1__ON__react_increasebondTransformation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Looks up `n1` in the inherited `env`; the result is treated as a list, tested with
        // `Pnull` for the error and read with `Phead` for the translation.
        return PlookupAtom.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n1)).lexeme);
}
    };
    PincreasebondTransformation.localAttributes[Init.atype2__ON__react_increasebondTransformation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Performs the same lookup for `n2`.
        return PlookupAtom.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n2)).lexeme);
}
    };
    PincreasebondTransformation.localAttributes[Init.bOrder__ON__react_increasebondTransformation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Looks up the bond between `n1` and `n2`; an empty result means the two atoms are not
        // bonded.
        return PlookupBondOrder.invoke(context.contextInheritedLazy(Init.react_env__ON__react_Transformation), ((TerminalRecord)context.childAsIs(i_n1)).lexeme, ((TerminalRecord)context.childAsIs(i_n2)).lexeme);
}
    };
    // Ensures a single `CAerrors` collection exists in the slot before its base is set.
    if (PincreasebondTransformation.synthesizedAttributes[Init.react_errors__ON__react_Transformation] == null) {
      PincreasebondTransformation.synthesizedAttributes[Init.react_errors__ON__react_Transformation] = new CAerrors(Init.react_errors__ON__react_Transformation);
    }
    // Only the first failing check is reported: unknown labels, then unbonded atoms, then the bond order limit
    ((CollectionAttribute)PincreasebondTransformation.synthesizedAttributes[Init.react_errors__ON__react_Transformation]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Unknown-label and unbonded errors carry the terminal's own location (`n1` or `n2`), not
        // the node annotation. Only the first bond found is inspected: a `bondOrderNum` of 1 or 2
        // yields no error, while 3 yields the error at `n1`, such as "the bond order of the bond
        // (x, y) is already greater than one and cannot be further increased".
        return core.Pnull.invoke(context.localAsIsLazy(Init.atype1__ON__react_increasebondTransformation)).booleanValue() ? core.Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return new react.env.Perr(((TerminalRecord)this.context.childAsIs(i_n1)).location, new Thunk<Object>(this.context) { @Override public final Object doEval() { return new StringCatter(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme, new StringCatter(" doesn't refer to defined label.")); }}); }}, new Thunk<Object>(context) { @Override public final Object doEval() { return core.Pnil.invoke(); }}) : core.Pnull.invoke(context.localAsIsLazy(Init.atype2__ON__react_increasebondTransformation)).booleanValue() ? core.Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return new react.env.Perr(((TerminalRecord)this.context.childAsIs(i_n2)).location, new Thunk<Object>(this.context) { @Override public final Object doEval() { return new StringCatter(((TerminalRecord)this.context.childAsIs(i_n2)).lexeme, new StringCatter(" doesn't refer to defined label.")); }}); }}, new Thunk<Object>(context) { @Override public final Object doEval() { return core.Pnil.invoke(); }}) : core.Pnull.invoke(context.localAsIsLazy(Init.bOrder__ON__react_increasebondTransformation)).booleanValue() ? core.Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return new react.env.Perr(((TerminalRecord)this.context.childAsIs(i_n1)).location, new Thunk<Object>(this.context) { @Override public final Object doEval() { return new StringCatter(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme, new StringCatter(new StringCatter(" and "), new StringCatter(((TerminalRecord)this.context.childAsIs(i_n2)).lexeme, new StringCatter(" are not bonded.")))); }}); }}, new Thunk<Object>(context) { @Override public final Object doEval() { return core.Pnil.invoke(); }}) : ((Integer)((DecoratedNode)core.Phead.invoke(context.localAsIsLazy(Init.bOrder__ON__react_increasebondTransformation))).synthesized(Init.react_bondOrderNum__ON__react_BondPrefix)).intValue() <= 2 ? core.Pnil.invoke() : core.Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return new react.env.Perr(((TerminalRecord)this.context.childAsIs(i_n1)).location, new Thunk<Object>(this.context) { @Override public final Object doEval() { return new StringCatter(new StringCatter("the bond order of the bond ("), new StringCatter(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme, new StringCatter(new StringCatter(", "), new StringCatter(((TerminalRecord)this.context.childAsIs(i_n2)).lexeme, new StringCatter(") is already greater than one and cannot be further increased"))))); }}); }}, new Thunk<Object>(context) { @Override public final Object doEval() { return core.Pnil.invoke(); }});
}
    });
    PincreasebondTransformation.synthesizedAttributes[Init.react_chargeDelta__ON__react_Transformation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // This transformation never changes charge, so the delta is the constant 0.
        return 0;
}
    };
    PincreasebondTransformation.synthesizedAttributes[Init.react_unpairedElectronDelta__ON__react_Transformation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The unpaired-electron count is likewise unchanged, so the delta is 0.
        return 0;
}
    };
    PincreasebondTransformation.synthesizedAttributes[Init.react_valencyDeltas__ON__react_Transformation] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Produces [(`n1`, 1), (`n2`, 1)], adding one valence use to each bonded atom. If `n1` and
        // `n2` have the same lexeme, the list holds two entries with that key.
        return core.Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return new core.Ppair(((TerminalRecord)this.context.childAsIs(i_n1)).lexeme, 1); }}, new Thunk<Object>(context) { @Override public final Object doEval() { return core.Pcons.invoke(new Thunk<Object>(this.context) { @Override public final Object doEval() { return new core.Ppair(((TerminalRecord)this.context.childAsIs(i_n2)).lexeme, 1); }}, new Thunk<Object>(this.context) { @Override public final Object doEval() { return core.Pnil.invoke(); }}); }});
}
    };
  }

/**
 * Builds a node from positional arrays: `children` must hold eight entries in index order, and
 * `annotations[0]` is the location.
 */
public static final NodeFactory<PincreasebondTransformation> factory = new Factory();public static final class Factory extends NodeFactory<PincreasebondTransformation> {
    public PincreasebondTransformation invoke(final Object[] children, final Object[] annotations) {
      return new PincreasebondTransformation(children[0], children[1], children[2], children[3], children[4], children[5], children[6], children[7], annotations[0]);
    }
  }

}
