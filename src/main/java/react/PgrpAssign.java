/*
 * Represents one group label assignment with four terminal children, of which the attribute
 * definitions read only `f` and `tolabel`. All attribute behaviour lives in static tables shared
 * by every instance, filled once by `initProductionAttributeDefinitions`, and the instance methods
 * only index into those tables. The definitions check `f` against the inherited renameable labels
 * and `tolabel` against the inherited rule labels, report the pair as a label translation and
 * `tolabel` as a new label, and build a map insert line from lookups of both labels in the
 * inherited label assignments. Children may be stored unevaluated and are replaced by their
 * demanded value on first getter access.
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

public final class PgrpAssign extends NGroupAssignment {

  /**
   * Child positions, which match the constructor argument order and the factory's
   * `children[0..3]`.
   */
  public static final int i_f = 0;
  public static final int i__G_2 = 1;
  public static final int i__G_1 = 2;
  public static final int i_tolabel = 3;
  public static final Class<?> [] childTypes = new Class<?> [] {
     TerminalRecord.class,
     TerminalRecord.class,
     TerminalRecord.class,
     TerminalRecord.class
  };
  /**
   * The local attribute count comes from `Init`, and it sizes `occurs_local`, `localAttributes`
   * and `localInheritedAttributes` alike.
   */
  public static final int num_local_attrs = Init.count_local__ON__react_grpAssign;
  public static final String[] occurs_local = new String[PgrpAssign.num_local_attrs];
  /**
   * These tables are static, so every node of this production shares the same definitions, and an
   * entry stays null until `initProductionAttributeDefinitions` assigns it.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[NGroupAssignment.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NGroupAssignment.num_syn_attrs];
  /**
   * There is one slot per child (4), and this file assigns none of them.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  public static final Lazy[] localAttributes = new Lazy[PgrpAssign.num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[PgrpAssign.num_local_attrs][];

/**
 * Each child field holds either a finished value or a deferred one; a getter overwrites it with
 * the demanded result so later reads do not demand again.
 */
private Object child_f;
private Object child__G_2;
private Object child__G_1;
private Object child_tolabel;

public PgrpAssign(final Object c_f, final Object c__G_2, final Object c__G_1, final Object c_tolabel, final Object anno_core_location) {
	super(anno_core_location);
	this.child_f = c_f;
	this.child__G_2 = c__G_2;
	this.child__G_1 = c__G_1;
	this.child_tolabel = c_tolabel;
}

/**
 * The cast to `TerminalRecord` throws if the demanded value is of another type.
 */
public final TerminalRecord getChild_f() {
    this.child_f = Util.demand(this.child_f);
    return (TerminalRecord)this.child_f;
  }

public final TerminalRecord getChild__G_2() {
    this.child__G_2 = Util.demand(this.child__G_2);
    return (TerminalRecord)this.child__G_2;
  }

public final TerminalRecord getChild__G_1() {
    this.child__G_1 = Util.demand(this.child__G_1);
    return (TerminalRecord)this.child__G_1;
  }

public final TerminalRecord getChild_tolabel() {
    this.child_tolabel = Util.demand(this.child_tolabel);
    return (TerminalRecord)this.child_tolabel;
  }

/**
 * Forces the child through its getter; any index outside 0..3 yields null instead of throwing.
 */
@Override
  public Object getChild(final int index) {
    switch (index) {
      case i_f:
        return getChild_f();
      case i__G_2:
        return getChild__G_2();
      case i__G_1:
        return getChild__G_1();
      case i_tolabel:
        return getChild_tolabel();
      default:
        return null;
    }
  }

/**
 * Returns the stored object without forcing it, so it can still be unevaluated if the matching
 * getter has not yet run.
 */
@Override
  public Object getChildLazy(final int index) {
    switch (index) {
      case i_f:
        return this.child_f;
      case i__G_2:
        return this.child__G_2;
      case i__G_1:
        return this.child__G_1;
      case i_tolabel:
        return this.child_tolabel;
      default:
        return null;
    }
  }

public final int getNumberOfChildren() {
    return 4;
  }

/**
 * Indices are the `Init` slots for the nonterminal's synthesized attributes, and a slot this
 * production never defines returns null.
 */
@Override
  public Lazy getSynthesized(final int index) {
    return PgrpAssign.synthesizedAttributes[index];
  }

@Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return PgrpAssign.localInheritedAttributes[key];
  }

@Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return PgrpAssign.childInheritedAttributes[key];
  }

/**
 * Because this returns false, `evalForward` should not be reached, and it throws if it is.
 */
public boolean hasForward() {
    return false;
  }

public Node evalForward(final DecoratedNode context) {
    throw new SilverInternalError("Production react:grpAssign erroneously claimed to forward");
  }

@Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return PgrpAssign.forwardInheritedAttributes[index];
  }

@Override
  public Lazy getLocal(final int key) {
    return PgrpAssign.localAttributes[key];
  }

public final int getNumberOfLocalAttrs() {
    return PgrpAssign.num_local_attrs;
  }

public final String getNameOfLocalAttr(final int index) {
    return PgrpAssign.occurs_local[index];
  }

@Override
  public String getName() {
    return "react:grpAssign";
  }

/**
 * Must run before any node of this production is decorated, since every lookup method reads the
 * tables it fills. The errors attribute is a collection: the null check ensures a single
 * `CAerrors` object exists, and the base and the added piece both attach to it.
 */
static void initProductionAttributeDefinitions() {
    if (PgrpAssign.synthesizedAttributes[Init.react_errors__ON__react_GroupAssignment] == null) {
      PgrpAssign.synthesizedAttributes[Init.react_errors__ON__react_GroupAssignment] = new CAerrors(Init.react_errors__ON__react_GroupAssignment);
    }
    ((CollectionAttribute)PgrpAssign.synthesizedAttributes[Init.react_errors__ON__react_GroupAssignment]).setBase(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Yields one error at the node's location annotation when `f` is missing from
        // `renameableLabels`, and otherwise an empty list. For example, with `f` = "x" and
        // renameable labels ["a","b"], the message is "x is not one of the group's labels or is
        // already renamed. The remaining labels are: a, b".
        return !react.env.PstrContains.invoke(((TerminalRecord)context.childAsIs(i_f)).lexeme, context.contextInheritedLazy(Init.react_renameableLabels__ON__react_GroupAssignment)).booleanValue() ? core.Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return new react.env.Perr(new Thunk<Object>(this.context) { @Override public final Object doEval() { return ((NGroupAssignment)this.context.undecorate()).getAnno_core_location(); }}, new Thunk<Object>(this.context) { @Override public final Object doEval() { return new StringCatter(((TerminalRecord)this.context.childAsIs(i_f)).lexeme, new StringCatter(new StringCatter(" is not one of the group's labels or is already renamed. The remaining labels are: "), core.Pimplode.invoke(new StringCatter(", "), this.context.contextInheritedLazy(Init.react_renameableLabels__ON__react_GroupAssignment)))); }}); }}, new Thunk<Object>(context) { @Override public final Object doEval() { return core.Pnil.invoke(); }}) : core.Pnil.invoke();
}
    });
    // Repeats the null check so `addPiece` targets the same collection even if the slot was still
    // empty.
    if (PgrpAssign.synthesizedAttributes[Init.react_errors__ON__react_GroupAssignment] == null) {
      PgrpAssign.synthesizedAttributes[Init.react_errors__ON__react_GroupAssignment] = new CAerrors(Init.react_errors__ON__react_GroupAssignment);
    }
    ((CollectionAttribute)PgrpAssign.synthesizedAttributes[Init.react_errors__ON__react_GroupAssignment]).addPiece(new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // The test is the reverse of the base: an error is raised when `tolabel` is already among
        // `ruleLabels`. For example, `tolabel` "a" with rule labels ["a"] gives "a is not a new
        // label".
        return react.env.PstrContains.invoke(((TerminalRecord)context.childAsIs(i_tolabel)).lexeme, context.contextInheritedLazy(Init.react_ruleLabels__ON__react_GroupAssignment)).booleanValue() ? core.Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return new react.env.Perr(new Thunk<Object>(this.context) { @Override public final Object doEval() { return ((NGroupAssignment)this.context.undecorate()).getAnno_core_location(); }}, new Thunk<Object>(this.context) { @Override public final Object doEval() { return new StringCatter(((TerminalRecord)this.context.childAsIs(i_tolabel)).lexeme, new StringCatter(" is not a new label")); }}); }}, new Thunk<Object>(context) { @Override public final Object doEval() { return core.Pnil.invoke(); }}) : core.Pnil.invoke();
}
    });
    PgrpAssign.synthesizedAttributes[Init.react_renamedLabel__ON__react_GroupAssignment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Produces the lexeme of `f` as the label being renamed.
        return ((TerminalRecord)context.childAsIs(i_f)).lexeme;
      }
    };
    PgrpAssign.synthesizedAttributes[Init.react_labelTranslation__ON__react_GroupAssignment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Produces a one-element list holding the pair (`f` lexeme, `tolabel` lexeme).
        return core.Pcons.invoke(new Thunk<Object>(context) { @Override public final Object doEval() { return new core.Ppair(((TerminalRecord)this.context.childAsIs(i_f)).lexeme, ((TerminalRecord)this.context.childAsIs(i_tolabel)).lexeme); }}, new Thunk<Object>(context) { @Override public final Object doEval() { return core.Pnil.invoke(); }});
}
    };
    PgrpAssign.synthesizedAttributes[Init.react_newLabels__ON__react_GroupAssignment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Produces a one-element list holding just the `tolabel` lexeme.
        return core.Pcons.invoke(((TerminalRecord)context.childAsIs(i_tolabel)).lexeme, new Thunk<Object>(context) { @Override public final Object doEval() { return core.Pnil.invoke(); }});
}
    };
    PgrpAssign.localAttributes[Init.transF__ON__react_grpAssign] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Looks up `f` in the inherited `labelAssignments` and keeps the resulting list;
        // `mapTranslation` takes its first element.
        return react.env.PlookupList.invoke(((TerminalRecord)context.childAsIs(i_f)).lexeme, context.contextInheritedLazy(Init.react_labelAssignments__ON__react_GroupAssignment));
}
    };
    PgrpAssign.localAttributes[Init.transT__ON__react_grpAssign] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Performs the same lookup for `tolabel`.
        return react.env.PlookupList.invoke(((TerminalRecord)context.childAsIs(i_tolabel)).lexeme, context.contextInheritedLazy(Init.react_labelAssignments__ON__react_GroupAssignment));
}
    };
    PgrpAssign.synthesizedAttributes[Init.react_mapTranslation__ON__react_GroupAssignment] = new Lazy() {
      @Override
      public final Object eval(final DecoratedNode context) {
        // Builds the line from the inherited map name and the first match of each lookup. For
        // example, map name "m", head of `transF` "3" and head of `transT` "7" give "
        // m.insert(pair<int, int>(3, 7));\n". Both heads are cast to `StringCatter`.
        return new StringCatter(new StringCatter("  "), new StringCatter((StringCatter)context.inherited(Init.react_mapName__ON__react_GroupAssignment), new StringCatter(new StringCatter(".insert(pair<int, int>("), new StringCatter((StringCatter)core.Phead.invoke(context.localAsIsLazy(Init.transF__ON__react_grpAssign)), new StringCatter(new StringCatter(", "), new StringCatter((StringCatter)core.Phead.invoke(context.localAsIsLazy(Init.transT__ON__react_grpAssign)), new StringCatter("));\n")))))));
}
    };
  }

/**
 * Builds a node from positional arrays: `children` must hold four entries in index order, and
 * `annotations[0]` is the location.
 */
public static final NodeFactory<PgrpAssign> factory = new Factory();public static final class Factory extends NodeFactory<PgrpAssign> {
    public PgrpAssign invoke(final Object[] children, final Object[] annotations) {
      return new PgrpAssign(children[0], children[1], children[2], children[3], annotations[0]);
    }
  }

}
