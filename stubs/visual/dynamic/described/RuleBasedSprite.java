// Stand-in for the multimedia library: a sprite whose subclass moves it by its own rules.
package visual.dynamic.described;

import visual.statik.TransformableContent;

public abstract class RuleBasedSprite extends AbstractSprite {
	private final TransformableContent content;

	public RuleBasedSprite(TransformableContent content) {
		this.content = content;
	}

	public TransformableContent getContent() {
		return content;
	}
}
