/*
 * Generic RecyclerView adapter whose subclasses supply the row layout id and the data binding.
 * onCreateViewHolder inflates getLayoutId() into a BaseViewHolder. onBindViewHolder calls
 * bindView, sets a row click listener that reports to the optional OnItemClickListener, then calls
 * bindData. The item list is kept by reference and gives the item count.
 */
package com.welvatro.jyfcw;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter.BaseViewHolder> {
	protected List<T> datas;
	private OnItemClickListener listener;

	public BaseRecycleAdapter(List<T> datas) {
		this.datas = datas;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Passing attachToRoot false lets RecyclerView add the row itself, while the parent's
		// layout params still apply to it.
		return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
	}

	@Override
	public void onBindViewHolder(final BaseViewHolder holder, int position) {
		bindView(holder.itemView);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The position is read when the click happens, not when the row was bound, so
					// the index reflects any moves since binding.
					listener.onClick(holder.getAdapterPosition());
				}
			}
		});
		bindData(holder, position);
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	/**
	 * 每次bindData前调用，子类可在此绑定控件（如ButterKnife）
	 */
	public void bindView(View view) {
	}

	protected abstract void bindData(BaseViewHolder holder, int position);

	public abstract int getLayoutId();

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener {
		void onClick(int position);
	}

	public static class BaseViewHolder extends RecyclerView.ViewHolder {
		private SparseArray<View> views = new SparseArray<>();

		public BaseViewHolder(View itemView) {
			super(itemView);
		}

		public View getView(int id) {
			// Each child found is cached per holder, so later binds of the same row skip
			// findViewById.
			View view = views.get(id);
			if (view == null) {
				view = itemView.findViewById(id);
				views.put(id, view);
			}
			return view;
		}
	}
}
