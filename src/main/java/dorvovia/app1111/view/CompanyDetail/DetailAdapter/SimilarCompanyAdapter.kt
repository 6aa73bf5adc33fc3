/*
 * Binds a list of similar companies to rows, one row per item, and passes a row tap to the
 * caller's onItemClick with that row's company.
 */
package dorvovia.app1111.view.CompanyDetail.DetailAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.newapi.model.company.SimilarCompany

import dorvovia.app1111.databinding.DetailSameCompanyItemBinding

@StabilityInferred(parameters = 0)
class SimilarCompanyAdapter(
    private val companyData: ArrayList<SimilarCompany>,
    private val onItemClick: (SimilarCompany) -> Unit
) :
    RecyclerView.Adapter<SimilarCompanyAdapter.MyViewHolder>() {
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(companyData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = DetailSameCompanyItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return companyData.size
    }

    inner class MyViewHolder(val binding: DetailSameCompanyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SimilarCompany) {

            // The logo view receives both the company name and the logo image.
            binding.companyLogo.setText(data.companyName, 1)
            binding.companyLogo.setImage(data.companyLogo, 1)

            binding.sameTitle.setText(data.companyName)

            binding.companyArea.setText(data.workCity)

            // empCount is converted to its string form before it is shown.
            binding.sameCount.setText(data.empCount.toString())
            // The listener is set again on every bind, so a recycled holder reports the company it
            // shows now, not one from an earlier bind.
            binding.sameCompanyLayout.setOnClickListener {
                this@SimilarCompanyAdapter.onItemClick(data)
            }
        }
    }
}
