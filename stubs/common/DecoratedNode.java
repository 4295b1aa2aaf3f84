// Stand-in for the attribute-grammar runtime: a node in its place in a tree. It computes and caches the
// node's attributes, locals, decorated children and forward.
package common;

import java.util.HashMap;

import common.exceptions.SilverError;

public class DecoratedNode {
	private final Node self;
	private final DecoratedNode parent;
	private final Lazy[] inhs;
	/** Set on the forward of a node: inherited attributes come through that node. */
	private final DecoratedNode forwardParent;
	private final HashMap<Integer, Object> syn = new HashMap<>();
	private final HashMap<Integer, Object> inh = new HashMap<>();
	private final HashMap<Integer, Object> locals = new HashMap<>();
	private final HashMap<Integer, DecoratedNode> children = new HashMap<>();
	private final HashMap<Integer, DecoratedNode> localNodes = new HashMap<>();
	private DecoratedNode forward;

	DecoratedNode(final Node self, final DecoratedNode parent, final Lazy[] inhs, final DecoratedNode forwardParent) {
		this.self = self;
		this.parent = parent;
		this.inhs = inhs;
		this.forwardParent = forwardParent;
	}

	public Node undecorate() {
		return self;
	}

	public Object childAsIs(final int i) {
		return self.getChild(i);
	}

	public Object childAsIsLazy(final int i) {
		return self.getChildLazy(i);
	}

	public DecoratedNode childDecorated(final int i) {
		DecoratedNode d = children.get(i);
		if (d == null) {
			final Object c = self.getChild(i);
			d = c instanceof DecoratedNode ? (DecoratedNode) c : ((Node) c).decorate(this, self.getChildInheritedAttributes(i));
			children.put(i, d);
		}
		return d;
	}

	public Thunk<Object> childDecoratedLazy(final int i) {
		return new Thunk<Object>(this) {
			public final Object doEval() {
				return childDecorated(i);
			}
		};
	}

	public Thunk<Object> childDecoratedSynthesizedLazy(final int i, final int attr) {
		return new Thunk<Object>(this) {
			public final Object doEval() {
				return childDecorated(i).synthesized(attr);
			}
		};
	}

	public Object localAsIs(final int key) {
		if (!locals.containsKey(key)) {
			locals.put(key, self.getLocal(key).eval(this));
		}
		return locals.get(key);
	}

	public Thunk<Object> localAsIsLazy(final int key) {
		return new Thunk<Object>(this) {
			public final Object doEval() {
				return localAsIs(key);
			}
		};
	}

	public DecoratedNode localDecorated(final int key) {
		DecoratedNode d = localNodes.get(key);
		if (d == null) {
			d = ((Node) localAsIs(key)).decorate(this, self.getLocalInheritedAttributes(key));
			localNodes.put(key, d);
		}
		return d;
	}

	public Thunk<Object> localDecoratedLazy(final int key) {
		return new Thunk<Object>(this) {
			public final Object doEval() {
				return localDecorated(key);
			}
		};
	}

	public Object synthesized(final int attr) {
		if (!syn.containsKey(attr)) {
			final Lazy l = self.getSynthesized(attr);
			final Object v;
			if (l != null) {
				v = l.eval(this);
			} else if (self.hasForward()) {
				v = forward().synthesized(attr);
			} else {
				throw new SilverError("Missing equation for synthesized attribute " + attr + " on " + self.getName());
			}
			syn.put(attr, v);
		}
		return syn.get(attr);
	}

	public Thunk<Object> contextSynthesizedLazy(final int attr) {
		return new Thunk<Object>(this) {
			public final Object doEval() {
				return synthesized(attr);
			}
		};
	}

	public Object inherited(final int attr) {
		if (!inh.containsKey(attr)) {
			final Object v;
			if (forwardParent != null) {
				final Lazy l = forwardParent.self.getForwardInheritedAttributes(attr);
				v = l != null ? l.eval(forwardParent) : forwardParent.inherited(attr);
			} else if (inhs != null && inhs[attr] != null) {
				v = inhs[attr].eval(parent);
			} else {
				v = copyFromParent(attr);
			}
			inh.put(attr, v);
		}
		return inh.get(attr);
	}

	/** An inherited attribute that no equation gives this node: the parent's of the same name. */
	private Object copyFromParent(final int attr) {
		final String name = self.getOccursInh()[attr];
		if (parent != null) {
			final String[] names = parent.self.getOccursInh();
			for (int j = 0; j < names.length; j++) {
				if (name.equals(names[j])) {
					return parent.inherited(j);
				}
			}
		}
		throw new SilverError("Missing inherited attribute " + name + " on " + self.getName());
	}

	public Thunk<Object> contextInheritedLazy(final int attr) {
		return new Thunk<Object>(this) {
			public final Object doEval() {
				return inherited(attr);
			}
		};
	}

	public DecoratedNode forward() {
		if (forward == null) {
			forward = new DecoratedNode(self.evalForward(this), null, null, this);
		}
		return forward;
	}
}
